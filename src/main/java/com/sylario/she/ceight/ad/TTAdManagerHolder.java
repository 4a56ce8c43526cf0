/*
 * Starts the ad SDK with the application and AdConfig's app id, and hands out its ad manager for
 * building ad requests.
 */
package com.sylario.she.ceight.ad;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sylario.she.ceight.App;

/** 穿山甲广告 SDK 的初始化和入口 */
public class TTAdManagerHolder {

    public static void init(TTAdSdk.Callback callback) {
        TTAdSdk.init(App.getContext(), AdConfig.getAdAppId(), callback);
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
