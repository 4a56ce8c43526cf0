/*
 * Keeps the running Application in a static field, set in onCreate, so code without a Context can
 * reach it. It also points RxHttp at the base URL resource and hands out the image folder.
 */
package com.sylario.she.ceight;

import android.app.Application;

import java.io.File;

import rxhttp.wrapper.param.RxHttp;

public class App extends Application {
    private static App context;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // 广告配置服务器地址
        RxHttp.setBaseUrl(getString(R.string.base_url));
    }

    /** 保存图片的文件夹，没有就创建（在 FileProvider 的 external-files-path 下） */
    public String getImgPath() {
        File root = getExternalFilesDir(null);
        // Falls back to internal storage when getExternalFilesDir gives null.
        File dir = new File(root != null ? root : getFilesDir(), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
