package com.sylario.she.ceight.activity.picture.edit

import android.app.Activity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import com.sylario.she.ceight.R
import com.sylario.she.ceight.ad.AdActivity
import com.sylario.she.ceight.util.ImageUtils
import com.sylario.she.ceight.util.ThisUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton

/**
 * Text editor: the text is typed over the image, and sure stores the two together as a step.
 */
class WrittenActivity : AdActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_picture_edit_written
    }

    override fun isStatusTextBlack(): Boolean {
        return false
    }

    override fun init() {
        val currentStep = intent.getIntExtra("currentStep", -1)
        if (currentStep == -1) {
            finish()
            return
        }
        showSecondPageAd_TwoBanner(findViewById<FrameLayout>(R.id.bannerView),
            findViewById<FrameLayout>(R.id.bannerView2))
        findViewById<ImageView>(R.id.picture).setImageBitmap(ThisUtils.PICTURE_EDIT[currentStep])
        findViewById<QMUIAlphaImageButton>(R.id.ib_picture_edit_item_cancel).setOnClickListener {
            finish()
        }
        findViewById<QMUIAlphaImageButton>(R.id.ib_picture_edit_item_sure).setOnClickListener {
            // Steps after currentStep are dropped, so the text becomes the step after it.
            if (currentStep < ThisUtils.PICTURE_EDIT.size - 1) {
                val t = ThisUtils.PICTURE_EDIT.size - currentStep
                for (i in 1 until t) {
                    ThisUtils.PICTURE_EDIT.removeLast()
                }
            }
            // The frame holds the picture and the text over it, drawn without hint or cursor.
            val text = findViewById<EditText>(R.id.et_written)
            text.hint = null
            text.isCursorVisible = false
            ThisUtils.PICTURE_EDIT.addLast(ImageUtils.getViewBitmap(findViewById(R.id.fl)))
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
