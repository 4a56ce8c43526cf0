/*
 * downloadImg names the target file after the address's last path segment, prefixed with the
 * current time, in the folder from App.getImgPath. The copy runs in an Observable on the io
 * scheduler. Asset addresses open through AssetManager, and other addresses through a blocking
 * OkHttp call. The result is delivered to the listener on the main thread.
 */
package com.sylario.she.ceight.util

import android.app.Activity
import com.sylario.she.ceight.App
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Saves an image, from an asset address (file:///android_asset/...) or an http address, into the
 * app's image folder.
 */
class DownloadUtil {
    companion object {
        private const val ASSET = "file:///android_asset/"

        /** Fetches off the main thread; success(path) or fail() runs on the main thread. */
        fun downloadImg(activity: Activity, url: String, listener: DownloadListener) {
            val name = url.substringBefore('?').substringAfterLast('/').ifEmpty { "image.png" }
            val file = File(App.getContext().imgPath, "${System.currentTimeMillis()}_$name")
            Observable.fromCallable {
                try {
                    val input = if (url.startsWith(ASSET)) activity.assets.open(url.removePrefix(ASSET)) else {
                        val response = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
                        // A non-2xx response is closed and turned into an error, so listener.fail
                        // runs.
                        if (!response.isSuccessful) response.use { throw IOException("HTTP " + it.code()) }
                        response.body()!!.byteStream()
                    }
                    input.use { i -> file.outputStream().use { i.copyTo(it) } }
                    file.absolutePath
                } catch (e: Exception) {
                    // Nothing half-written stays behind.
                    file.delete()
                    throw e
                }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ listener.success(it) }, { listener.fail() })
        }
    }
}
