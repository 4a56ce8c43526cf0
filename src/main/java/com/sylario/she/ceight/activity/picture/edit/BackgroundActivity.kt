/*
 * One editing step that places the history image at index currentStep in front of a chosen
 * background resource. On confirm, it snapshots the FrameLayout into the shared
 * ThisUtils.PICTURE_EDIT history. The caller passes the step index as an Intent extra and gets
 * RESULT_OK when a new bitmap was appended; cancelling closes without touching the history.
 */
package com.sylario.she.ceight.activity.picture.edit

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sylario.she.ceight.R
import com.sylario.she.ceight.ad.AdActivity
import com.sylario.she.ceight.adapter.PictureEdit3Adapter
import com.sylario.she.ceight.decoration.GridSpaceItemDecoration
import com.sylario.she.ceight.util.ImageUtils
import com.sylario.she.ceight.util.ThisUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class BackgroundActivity : AdActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_picture_edit_background
    }

    override fun isStatusTextBlack(): Boolean {
        return false
    }

    override fun init() {
        // -1 is the default for a missing extra, and without a valid index there is no source
        // image to edit.
        val currentStep = intent.getIntExtra("currentStep", -1)
        if (currentStep == -1) {
            finish()
            return
        }
        showSecondPageAd_TwoBanner(findViewById<FrameLayout>(R.id.bannerView),
            findViewById<FrameLayout>(R.id.bannerView2))
        findViewById<ImageView>(R.id.picture).setImageBitmap(ThisUtils.PICTURE_EDIT[currentStep])
        //绑定数据
        val data = ThisUtils.getBackgrounds()
        val adapter = PictureEdit3Adapter(data)
        // data holds the drawable resource IDs the adapter shows, so position picks the tapped
        // entry as the backdrop.
        adapter.setOnItemClickListener { _, _, position ->
            findViewById<ImageView>(R.id.bg).setImageResource(data[position])
        }
        // Five columns, matching the span count given to GridSpaceItemDecoration with 10dp gaps.
        findViewById<RecyclerView>(R.id.recycler_picture_edit_item).layoutManager = GridLayoutManager(this, 5)
        findViewById<RecyclerView>(R.id.recycler_picture_edit_item).addItemDecoration(
            GridSpaceItemDecoration(5, QMUIDisplayHelper.dp2px(mActivity, 10), QMUIDisplayHelper.dp2px(mActivity, 10))
        )
        findViewById<RecyclerView>(R.id.recycler_picture_edit_item).adapter = adapter

        findViewById<QMUIAlphaImageButton>(R.id.ib_picture_edit_item_cancel).setOnClickListener {
            finish()
        }
        findViewById<QMUIAlphaImageButton>(R.id.ib_picture_edit_item_sure).setOnClickListener {
            // Confirming from an earlier step drops every later entry before appending. With 5
            // entries and currentStep 2, t is 3, the loop runs twice, 3 entries remain and the new
            // bitmap becomes index 3. At the last step nothing is removed.
            if (currentStep < ThisUtils.PICTURE_EDIT.size - 1) {
                val t = ThisUtils.PICTURE_EDIT.size - currentStep
                for (j in 1 until t) {
                    ThisUtils.PICTURE_EDIT.removeLast()
                }
            }
            // The snapshot is taken from the fl container, so the saved result is whatever that
            // container currently draws.
            ThisUtils.PICTURE_EDIT.addLast(ImageUtils.getViewBitmap(findViewById<FrameLayout>(R.id.fl)))
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
