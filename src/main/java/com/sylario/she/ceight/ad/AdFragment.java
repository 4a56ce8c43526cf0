/*
 * Base for tabs that show ads. showVideoAd requests a full-screen video with the video code id and
 * ends in fragmentAdClose, whether the ad closes or fails to load. showFeedAd reuses
 * AdActivity.loadExpressAd with the feed code id and an empty close action.
 */
package com.sylario.she.ceight.ad;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.sylario.she.ceight.base.BaseFragment;

/** 带广告的标签页：点击先看视频广告，广告结束后由 fragmentAdClose 继续 */
public abstract class AdFragment extends BaseFragment {

    /** 视频广告关闭或加载失败后调用；不显示广告时立即调用 */
    protected void fragmentAdClose() {
    }

    protected void showVideoAd() {
        if (AdConfig.adDisable || !AdConfig.isShowVideoAd) {
            fragmentAdClose();
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.getVideoCodeId()).build();
        TTAdManagerHolder.get().createAdNative(mActivity).loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // A load error is handled like a close, so the flow waiting on fragmentAdClose
                // still goes on.
                onAdClose();
            }

            @Override
            public void onAdClose() {
                // 回调时页面可能已经移除
                if (isAdded()) {
                    fragmentAdClose();
                }
            }
        });
    }

    protected void showFeedAd(FrameLayout container) {
        if (!AdConfig.adDisable) {
            AdActivity.loadExpressAd(mActivity, container, AdConfig.getFeedCodeId(), () -> { });
        }
    }
}
