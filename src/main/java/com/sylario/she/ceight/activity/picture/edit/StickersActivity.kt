/*
 * Lets the user place stickers from ThisUtils.icon on the history entry at the index passed as
 * "currentStep". On confirm it trims later entries from ThisUtils.PICTURE_EDIT, appends the edited
 * bitmap and returns RESULT_OK so the caller shows it.
 */
package com.sylario.she.ceight.activity.picture.edit

import androidx.recyclerview.widget.GridLayoutManager
import com.sylario.she.ceight.R
import com.sylario.she.ceight.ad.AdActivity
import com.sylario.she.ceight.adapter.Tab2Adapter
import com.sylario.she.ceight.util.ThisUtils
import kotlinx.android.synthetic.main.activity_picture_edit_stickers.*

class StickersActivity : AdActivity() {

    override fun getContentViewId(): Int {
        return R.layout.activity_picture_edit_stickers
    }

    override fun isStatusTextBlack(): Boolean {
        return false
    }

    override fun init() {
        // -1 marks a missing extra; without a valid step there is no bitmap to edit.
        val currentStep = intent.getIntExtra("currentStep", -1)
        if (currentStep == -1) {
            finish()
            return
        }
        showSecondPageAd_TwoBanner(bannerView, bannerView2)
        biv_picture_edit.setImage(ThisUtils.PICTURE_EDIT[currentStep])
        val list = ThisUtils.icon
        val adapter = Tab2Adapter(ThisUtils.icon)
        adapter.setOnItemClickListener { _, _, position ->
            biv_picture_edit.addSticker(list[position])
        }
        recycler_picture_edit_item.layoutManager = GridLayoutManager(this, 4)
        recycler_picture_edit_item.adapter = adapter
        ib_picture_edit_item_cancel.setOnClickListener {
            // Finishing without setResult returns RESULT_CANCELED, so the caller keeps its step.
            finish()
        }
        ib_picture_edit_item_sure.setOnClickListener {
            // Drop the redo steps after the current one before appending the new result
            if (currentStep < ThisUtils.PICTURE_EDIT.size - 1) {
                // Example: size 5 and step 2 give count 3; the loop removes two entries, leaving
                // indices 0 to 2, and the new bitmap becomes index 3.
                val count = ThisUtils.PICTURE_EDIT.size - currentStep
                for (i in 1 until count) {
                    ThisUtils.PICTURE_EDIT.removeLast()
                }
            }
            ThisUtils.PICTURE_EDIT.addLast(biv_picture_edit.currentBitmap)
            setResult(RESULT_OK)
            finish()
        }
    }
}
