/*
 * Hosts a picture editor that keeps each edit as a bitmap in the shared list
 * ThisUtils.PICTURE_EDIT: index 0 is the image decoded from the "paramsPath" extra, and
 * currentStep is the index on screen. Editor activities are started with currentStep, append their
 * result and return RESULT_OK, after which this screen jumps to the newest entry. Undo and redo
 * only move currentStep, so later entries stay until an editor trims them. Saving scales the
 * current entry to the original file's size, writes a JPEG and clears the list.
 */
package com.sylario.she.ceight.activity.picture.edit

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.sylario.she.ceight.R
import com.sylario.she.ceight.ad.AdActivity
import com.sylario.she.ceight.util.ImageUtils
import com.sylario.she.ceight.util.ThisUtils
import com.muzhi.camerasdk.library.utils.PhotoUtils
import com.quexin.pickmedialib.model.MediaPickerParameter
import com.quexin.pickmedialib.result.contract.MediaPickerContract
import kotlinx.android.synthetic.main.activity_picture_edit.*

class PictureEditActivity : AdActivity() {

    // Path of the source file; getBitmap reads the original dimensions from it.
    private lateinit var imagePath: String
    // Index into ThisUtils.PICTURE_EDIT of the bitmap on screen; 0 is the unedited image, so save
    // treats 0 as no change.
    private var currentStep = 0
    private var pickerMedia: ActivityResultLauncher<MediaPickerParameter>? = null
    private var checkPos = -1

    override fun getContentViewId(): Int {
        return R.layout.activity_picture_edit
    }

    override fun init() {
        topbar.setTitle("DIY制作")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        topbar.addRightImageButton(R.mipmap.ic_save, R.id.top_bar_right_image)
            .setOnClickListener { save() }

        // This local shadows the field, which is assigned only after the path is known to be
        // non-empty; a missing path closes the screen.
        val imagePath = intent.getStringExtra("paramsPath")
        if (imagePath == null || imagePath.isEmpty()) {
            finish()
            return
        }
        checkPos = intent.getIntExtra("clickPos",0)
        this.imagePath = imagePath
        // Clearing first makes the decoded image index 0 and drops any history left from an
        // earlier session.
        ThisUtils.PICTURE_EDIT.clear()
        showLoading("")

        // Decodes off the main thread and sets both views on the UI thread once the bitmap is in
        // the list; iv_picture_edit1 is set only here, so it keeps the unedited image.
        Thread {
            ThisUtils.PICTURE_EDIT.addLast(PhotoUtils.getBitmap(imagePath))
            runOnUiThread {
                hideLoading()
                iv_picture_edit.setImageBitmap(ThisUtils.PICTURE_EDIT.last())
                iv_picture_edit1.setImageBitmap(ThisUtils.PICTURE_EDIT.last())
            }
        }.start()

        pickerMedia = registerForActivityResult(MediaPickerContract()){
            if (it.isPicker) {
                when (it.requestCode) {
                    1 -> {}
                }
            }
        }
        ib_picture_edit4.setOnClickListener {
            pickerMedia!!.launch(MediaPickerParameter().image().min(1).requestCode(1))
        }

        // The "type" extra opens one editor straight away, unless the caller is splicing; the
        // picker's listener is set above so that type 4 reaches it.
        val isSplicing = intent.getBooleanExtra("isSplicing", false)
        if (!isSplicing) {
            when(intent.getIntExtra("type",0)) {
                1 -> ib_picture_edit1.callOnClick()
                2 -> ib_picture_edit2.callOnClick()
                3 -> ib_picture_edit3.callOnClick()
                4 -> ib_picture_edit4.callOnClick()
            }
        }
        contrast()

        showSecondPageAd_TwoBanner(bannerView, bannerView2)
    }

    private fun contrast() {
        // Returning true consumes the gesture so ACTION_UP reaches this listener. Pressing hides
        // the edited view and releasing, or a cancelled gesture, shows it again.
        ib_picture_edit_contrast.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> iv_picture_edit.visibility = View.GONE
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> iv_picture_edit.visibility = View.VISIBLE
                else -> {
                }
            }
            true
        }
    }

    // Picks the action by comparing the view with each button; ib_picture_edit4 has its own
    // listener from init, and unmatched views do nothing.
    fun imageBtnClick(view: View) {
        if (view == ib_picture_edit_back) {
            editBack()
        } else if (view == ib_picture_edit_reback) {
            editReback()
        } else if (view == ib_picture_edit1) {
            //贴纸
            doEdit(StickersActivity::class.java)
        } else if (view == ib_picture_edit2) {
            doEdit(WrittenActivity::class.java)
        } else if (view == ib_picture_edit3) {
            doEdit(BackgroundActivity::class.java)
        } else if (view == ib_picture_edit5) {
            doEdit(GraffitiActivity::class.java)
        } else if (view == ib_picture_edit6) {
            doEdit(MosaicActivity::class.java)
        }
    }

    private fun editBack() {
        if (currentStep <= 0) {
            return
        }
        // The pre-decrement moves back before indexing: at step 2 the view shows entry 1, and
        // entry 2 remains for redo.
        iv_picture_edit.setImageBitmap(ThisUtils.PICTURE_EDIT[--currentStep])
    }

    private fun editReback() {
        if (ThisUtils.PICTURE_EDIT.isEmpty()) {
            return
        }
        // Redo stops at the last index: with 3 entries and currentStep 1 it moves to 2, and at 2
        // it does nothing.
        if (currentStep < ThisUtils.PICTURE_EDIT.size - 1) {
            iv_picture_edit.setImageBitmap(ThisUtils.PICTURE_EDIT[++currentStep])
        }
    }

    private fun save() {
        // Step 0 also covers undoing every edit back to the original; the list is then cleared
        // without writing a file.
        if (currentStep == 0) {
            Toast.makeText(this, "没有做任何改变，无需保存！", Toast.LENGTH_SHORT).show()
            ThisUtils.PICTURE_EDIT.clear()
            finish()
            return
        }

        showLoading("")
        Thread {
            ImageUtils.saveBitmapJPG(this, getBitmap())

            runOnUiThread {
                hideLoading()
                Toast.makeText(this, "保存成功！", Toast.LENGTH_SHORT).show()
                ThisUtils.PICTURE_EDIT.clear()
                finish()
            }
        }.start()
    }

    private fun sure() {
        showLoading("")
        Thread {
            // Unlike save, this hands the written file's path back to the caller in the result
            // intent instead of showing a toast.
            val path = ImageUtils.saveBitmapJPG(this, getBitmap())

            runOnUiThread {
                hideLoading()
                intent.putExtra("path", path)
                setResult(RESULT_OK, intent)
                finish()
            }
        }.start()
    }

    // Scales the current edit step back to the original image's size
    internal fun getBitmap(): Bitmap {
        val b = ThisUtils.PICTURE_EDIT[currentStep]
        val m = Matrix()
        val size: IntArray = ImageUtils.getImageSize(imagePath)
        // Example: an original of 4000x3000 and a step bitmap of 1000x750 give scale factors 4 and
        // 4, so the result is 4000x3000.
        m.postScale(size[0].toFloat() / b.width, size[1].toFloat() / b.height)
        return Bitmap.createBitmap(b, 0, 0, b.width, b.height, m, true)
    }

    private fun doEdit(activity: Class<*>) {
        // The editor receives currentStep so it starts from the shown bitmap and trims later
        // entries before appending.
        editLauncher.launch(Intent(this, activity).apply {
            putExtra("currentStep", currentStep)
        })
    }

    // Registered at construction: androidx refuses to register once the screen has started.
    private val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Editors append their result as the last entry, so the last index becomes the current
        // step; any other result code leaves the step and view unchanged.
        when(it.resultCode) {
            RESULT_OK -> {
                if (ThisUtils.PICTURE_EDIT.isNotEmpty()) {
                    currentStep = ThisUtils.PICTURE_EDIT.size - 1
                    iv_picture_edit.setImageBitmap(ThisUtils.PICTURE_EDIT[currentStep])
                }
            }
        }
    }
}
