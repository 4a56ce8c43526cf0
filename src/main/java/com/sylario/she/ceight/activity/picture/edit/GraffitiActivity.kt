/*
 * Freehand drawing step over the history image at currentStep, using BeautifyImageView in paint
 * mode. paintColor and paintSize hold the brush state. Each control (the colour list or the size
 * seek bar) changes one field and then passes both to updatePaintView, so the other setting is
 * kept. On confirm, the drawn bitmap replaces every history entry after currentStep, as in the
 * other edit steps, and RESULT_OK is returned.
 */
package com.sylario.she.ceight.activity.picture.edit

import android.app.Activity
import android.graphics.Color
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.sylario.she.ceight.R
import com.sylario.she.ceight.ad.AdActivity
import com.sylario.she.ceight.adapter.PictureEdit1Adapter
import com.sylario.she.ceight.util.ThisUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.yyx.beautifylib.view.BeautifyImageView

class GraffitiActivity : AdActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_picture_edit_graffiti
    }

    override fun isStatusTextBlack(): Boolean {
        return false
    }

    /**
     * The paint starts white, with a stroke width of 5.
     */
    private var paintColor: Int = Color.WHITE
    private var paintSize: Float = 5f
    override fun init() {
        // -1 marks a missing extra, and the step index is needed to pick the source bitmap.
        val currentStep = intent.getIntExtra("currentStep", -1)
        if (currentStep == -1) {
            finish()
            return
        }
        showSecondPageAd_TwoBanner(findViewById<FrameLayout>(R.id.bannerView),
            findViewById<FrameLayout>(R.id.bannerView2))

        findViewById<BeautifyImageView>(R.id.biv_picture_edit).setImage(ThisUtils.PICTURE_EDIT[currentStep])
        // Paint mode is switched on and the field defaults are applied before any control is
        // touched, so drawing works from the first stroke.
        findViewById<BeautifyImageView>(R.id.biv_picture_edit).isPaint(true)
        findViewById<BeautifyImageView>(R.id.biv_picture_edit).updatePaintView(paintColor, paintSize)
        // Checked turns eraser mode on and unchecked turns it off.
        findViewById<CheckBox>(R.id.cb_picture_edit_item).setOnCheckedChangeListener { _, isChecked ->
            findViewById<BeautifyImageView>(R.id.biv_picture_edit).setEraser(isChecked)
        }
        findViewById<SeekBar>(R.id.sb_picture_edit_item).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Left empty: the brush width is applied once, on release, in onStopTrackingTouch.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The +5 offset keeps the width at 5 or more for non-negative progress; progress 0
                // gives 5f and progress 20 gives 25f.
                paintSize = findViewById<SeekBar>(R.id.sb_picture_edit_item).progress + 5f
                findViewById<BeautifyImageView>(R.id.biv_picture_edit).updatePaintView(paintColor, paintSize)
            }

        })

        //绑定颜色数据
        val adapter = PictureEdit1Adapter(ThisUtils.getColors())
        // getItem returns the colour Int at the tapped position, and setCheckPosition then moves
        // the selection mark in the list.
        adapter.setOnItemClickListener { _, _, position ->
            paintColor = adapter.getItem(position)
            findViewById<BeautifyImageView>(R.id.biv_picture_edit).updatePaintView(paintColor, paintSize)
            adapter.setCheckPosition(position)
        }
        findViewById<RecyclerView>(R.id.recycler_picture_edit_item).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Change animations are turned off on the next line so that selection updates redraw in
        // place without the default change animation.
        findViewById<RecyclerView>(R.id.recycler_picture_edit_item).adapter = adapter
        (findViewById<RecyclerView>(R.id.recycler_picture_edit_item).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        findViewById<QMUIAlphaImageButton>(R.id.ib_picture_edit_item_cancel).setOnClickListener {
            finish()
        }
        findViewById<QMUIAlphaImageButton>(R.id.ib_picture_edit_item_sure).setOnClickListener {
            // Drops later history entries so the new bitmap lands at currentStep + 1. For example,
            // 4 entries at step 1 give t = 3 and two removals.
            if (currentStep < ThisUtils.PICTURE_EDIT.size - 1) {
                val t = ThisUtils.PICTURE_EDIT.size - currentStep
                for (i in 1 until t) {
                    ThisUtils.PICTURE_EDIT.removeLast()
                }
            }
            // The view's currentBitmap at confirm time becomes the new last history entry.
            ThisUtils.PICTURE_EDIT.addLast(findViewById<BeautifyImageView>(R.id.biv_picture_edit).currentBitmap)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
