// Stand-in for the Pangle ad SDK's TTAdNative: every load reports "no ad", posted on the main looper.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTAdNative {
    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);
        void onSplashLoadFail(CSJAdError error);
        void onSplashRenderSuccess(CSJSplashAd ad);
        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    /** Banner and feed ads: onAdShow hands over the ad's view. */
    public interface NativeExpressAdListener {
        void onError(int code, String msg);
        void onAdShow(View adView);
        void onAdClose();
    }

    /** A video ad plays by itself once loaded; onAdClose runs when it is closed. */
    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onAdClose();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        post(() -> listener.onSplashLoadFail(new CSJAdError()));
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        post(() -> listener.onError(20001, "没有广告"));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        post(() -> listener.onError(20001, "没有广告"));
    }
}
