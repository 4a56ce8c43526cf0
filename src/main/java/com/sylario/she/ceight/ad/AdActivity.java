/*
 * Base for screens that show ads. Unless AdConfig.adDisable is set, showSecondPageAd_TwoBanner
 * loads two express ads into two containers, one with the banner code id and one with the 600x150
 * banner code id. A user close is routed to adCloseCallBack, which subclasses may override.
 * AdFragment shares loadExpressAd, which requests one ad at screen width and swaps the container's
 * contents as the SDK reports an error, a show or a close.
 */
package com.sylario.she.ceight.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.sylario.she.ceight.base.BaseActivity;

/** 带广告的页面：两个横幅广告位 */
public abstract class AdActivity extends BaseActivity {
    /** 视频、弹窗广告的记录，每次启动由 LauncherActivity 重置 */
    public static long lastWatchVideo, lastShowDialog;
    public static boolean onlyOneVideo;

    protected void showSecondPageAd_TwoBanner(FrameLayout container, FrameLayout container2) {
        if (!AdConfig.adDisable) {
            loadExpressAd(this, container, AdConfig.getBannerCodeId(), this::adCloseCallBack);
            loadExpressAd(this, container2, AdConfig.getBannerCodeId_600x150(), this::adCloseCallBack);
        }
    }

    /** 用户关闭广告后调用 */
    protected void adCloseCallBack() {
    }

    /** 横幅/信息流广告放进 container，没有广告或被关闭时清空 */
    static void loadExpressAd(Activity activity, FrameLayout container, String codeId, Runnable onClose) {
        // A layout without this container skips the ad request entirely.
        if (container == null) {
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(activity), 0).build();
        TTAdManagerHolder.get().createAdNative(activity).loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                container.removeAllViews();
            }

            @Override
            public void onAdShow(View adView) {
                container.removeAllViews();
                container.addView(adView);
            }

            @Override
            public void onAdClose() {
                container.removeAllViews();
                onClose.run();
            }
        });
    }
}
