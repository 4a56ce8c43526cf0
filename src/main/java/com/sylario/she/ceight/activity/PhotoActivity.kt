/*
 * Previews the bitmap held in ThisUtils.currentPhoto and offers three ways out: discard it, save
 * it as a JPG, or save it and share it. The save and share handlers both use the local isSave
 * flag, so a photo already written by sharing is not written a second time when saving.
 */
package com.sylario.she.ceight.activity

import android.Manifest
import android.widget.ImageView
import android.widget.Toast
import com.sylario.she.ceight.R
import com.sylario.she.ceight.base.BaseActivity
import com.sylario.she.ceight.util.FileUtils
import com.sylario.she.ceight.util.ImageUtils
import com.sylario.she.ceight.util.ThisUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.quexin.pickmedialib.utils.permission.MyPermissionsUtils

class PhotoActivity : BaseActivity() {

    override fun getContentViewId(): Int {
        return R.layout.activity_photo
    }

    override fun init() {
        // Without a shared bitmap there is nothing to preview, so the screen closes at once
        // instead of showing an empty view.
        if (ThisUtils.currentPhoto == null) {
            Toast.makeText(this, "拍摄失败！", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        findViewById<ImageView>(R.id.iv_photo).setImageBitmap(ThisUtils.currentPhoto)
        //重新拍摄
        findViewById<QMUIAlphaTextView>(R.id.qtv_rephotograph).setOnClickListener {
            // Discarding always ends by closing the screen, even if releasing the bitmap throws.
            try {
                //释放 bitmap 防止OOM 置空
                // Once recycled, the bitmap can no longer be drawn, so the view lets go of it first
                // and clearing the field keeps the null check in init from passing on it.
                findViewById<ImageView>(R.id.iv_photo).setImageDrawable(null)
                ThisUtils.currentPhoto?.recycle()
                ThisUtils.currentPhoto = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
            finish()
        }
        //保存到本地
        var isSave = false
        // isSave stays false until the share handler has written the file. While it is false, this
        // click asks for storage permission and saves, and the toast and finish happen only inside
        // the granted callback.
        findViewById<QMUIAlphaTextView>(R.id.qtv_save).setOnClickListener {
            if (!isSave) {
                MyPermissionsUtils.requestPermissionsTurn(mActivity, "",
                    object : MyPermissionsUtils.HavePermissionListener {
                        override fun havePermission() {
                            ImageUtils.saveBitmapJPG(mActivity, ThisUtils.currentPhoto)
                            Toast.makeText(mActivity, "保存成功~", Toast.LENGTH_SHORT).show()
                            finish()
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                // Returning here means the toast and finish below run only on the path where
                // isSave is already true.
                return@setOnClickListener
            }
            Toast.makeText(this, "保存成功~", Toast.LENGTH_SHORT).show()
            finish()
        }
        //分享
        findViewById<QMUIAlphaTextView>(R.id.qtv_share).setOnClickListener {
            MyPermissionsUtils.requestPermissionsTurn(mActivity, "",
                object : MyPermissionsUtils.HavePermissionListener {
                    override fun havePermission() {
                        //保存到本地
                        isSave = true
                        // The value returned by saveBitmapJPG is passed straight to shareFile. The
                        // screen stays open after sharing, unlike the save path.
                        val saveBitmapJPG = ImageUtils.saveBitmapJPG(mActivity, ThisUtils.currentPhoto)
                        //分享
                        FileUtils.shareFile(mActivity, saveBitmapJPG)
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
