/*
 * Mosaic step that loads the history image at currentStep into MosaicView, where the clear and
 * back buttons call its clear and undo methods. Confirming trims ThisUtils.PICTURE_EDIT to the
 * entries up to currentStep, appends the view's imageBitmap and returns RESULT_OK. Cancelling
 * closes without changing the history.
 */
package com.sylario.she.ceight.activity.picture.edit

import android.app.Activity
import android.widget.FrameLayout
import com.sylario.she.ceight.R
import com.sylario.she.ceight.ad.AdActivity
import com.sylario.she.ceight.util.ThisUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.yyx.beautifylib.view.mosaic.MosaicView

class MosaicActivity : AdActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_picture_edit_mosaic
    }

    override fun isStatusTextBlack(): Boolean {
        return false
    }
    override fun init() {
        // A default of -1 means the caller gave no step, so there is no image to mosaic.
        val currentStep = intent.getIntExtra("currentStep", -1)
        if (currentStep == -1) {
            finish()
            return
        }
        showSecondPageAd_TwoBanner(findViewById<FrameLayout>(R.id.bannerView),
            findViewById<FrameLayout>(R.id.bannerView2))

        findViewById<MosaicView>(R.id.mv_picture_edit).setImageBitmap(ThisUtils.PICTURE_EDIT[currentStep])
        findViewById<QMUIAlphaImageButton>(R.id.ib_picture_edit_item_clear).setOnClickListener {
            findViewById<MosaicView>(R.id.mv_picture_edit).clear()
        }
        findViewById<QMUIAlphaImageButton>(R.id.ib_picture_edit_item_back).setOnClickListener {
            findViewById<MosaicView>(R.id.mv_picture_edit).undo()
        }
        findViewById<QMUIAlphaImageButton>(R.id.ib_picture_edit_item_cancel).setOnClickListener {
            finish()
        }
        findViewById<QMUIAlphaImageButton>(R.id.ib_picture_edit_item_sure).setOnClickListener {
            // At the last index the condition is false and nothing is removed. Otherwise size -
            // currentStep - 1 entries are removed; for example, size 3 at step 0 removes two.
            if (currentStep < ThisUtils.PICTURE_EDIT.size - 1) {
                val t = ThisUtils.PICTURE_EDIT.size - currentStep
                for (i in 1 until t) {
                    ThisUtils.PICTURE_EDIT.removeLast()
                }
            }
            ThisUtils.PICTURE_EDIT.addLast(findViewById<MosaicView>(R.id.mv_picture_edit).imageBitmap)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
