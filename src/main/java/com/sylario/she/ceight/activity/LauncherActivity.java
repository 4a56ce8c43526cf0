/*
 * Runs the launch screen. init resets AdActivity's static ad state and posts a form request for ad
 * configuration. The reply fills AdConfig's static fields, then showMain waits 500 ms and, if ads
 * are still enabled, starts analytics and the ad SDK. Depending on the config, it then loads a
 * splash ad or goes straight to MainActivity. The order matters, because showMain reads
 * getSplashCodeId and adDisable, so AdConfig must be filled or left at its defaults before it
 * runs. SDK failure, splash load or render failure, and splash close each lead to
 * goToMainActivity, which starts MainActivity and finishes this activity.
 */
package com.sylario.she.ceight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sylario.she.ceight.App;
import com.sylario.she.ceight.MainActivity;
import com.sylario.she.ceight.R;
import com.sylario.she.ceight.ad.AdActivity;
import com.sylario.she.ceight.ad.AdConfig;
import com.sylario.she.ceight.ad.TTAdManagerHolder;
import com.sylario.she.ceight.ad.UIUtils;
import com.sylario.she.ceight.base.BaseActivity;
import com.sylario.she.ceight.entity.AdConfigModel;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.ResourceObserver;

import rxhttp.wrapper.param.RxHttp;

public class LauncherActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    @BindView(R.id.tvRecordNumber)
    TextView tvRecordNumber;
    /**
     * Timeout in milliseconds passed to loadSplashAd, here 3500 ms or 3.5 seconds.
     */
    private static final int AD_TIME_OUT = 3500;
    /**
     * Numbers the config request attempts, starting at 1. onError retries while the count is at
     * most 2, so at most three requests are made before showMain goes ahead without server config.
     */
    private int loadCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature only takes effect before a content view is installed, so both
        // window calls come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void init() {
        // If the intent only brought an existing task to the front, this instance closes at once.
        // The running app then resumes instead of replaying the splash flow.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            //判断如果当前的activity不是从头开始的话就finish掉
            finish();
            return;
        }
        // Clears the static timing fields and the onlyOneVideo flag that AdActivity keeps across
        // screens, so each fresh launch starts from the same ad state.
        AdActivity.lastWatchVideo = 0;
        AdActivity.lastShowDialog = 0;
        AdActivity.onlyOneVideo = true;
        queryAdIdByPackage();
    }

    private void initUmeng() {
        // Reads AdConfig.UmengId, which onNext may have replaced with the server value, so this
        // must run after the config request finishes.
        UMConfigure.init(this, AdConfig.UmengId, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    public void finish() {
        super.finish();
        // Zero enter and exit animations, so handing off to MainActivity shows no transition.
        overridePendingTransition(0, 0);
    }

    private void showMain() {
        if (!TextUtils.isEmpty(AdConfig.AppRecordNumber)) {
            tvRecordNumber.setText(AdConfig.AppRecordNumber);
        }
        // With no splash code id, ads are switched off, so the delayed block below skips both
        // analytics and ad SDK initialisation.
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adDisable = true;
        }
        Handler handler = new Handler();
        // The Handler is created on the main thread, since showMain is reached through
        // RxLife.toMain, so this block also runs there after 500 ms.
        handler.postDelayed(() -> {
            if (!AdConfig.adDisable) {
                initUmeng();
                Log.i("广告TAG", "开始初始化");
                // The navigation paths in this callback go through runOnUiThread, so starting
                // MainActivity happens on the UI thread whatever thread the SDK calls back on.
                TTAdManagerHolder.init(new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        if (AdConfig.isShowSplashAd) {
                            loadSplashAd();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    goToMainActivity();
                                }
                            });
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        // Marks ads as disabled in the shared AdConfig before leaving, so later
                        // screens see the failed initialisation.
                        AdConfig.adDisable = true;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goToMainActivity();
                            }
                        });
                    }
                });

            } else {
                goToMainActivity();
            }
        }, 500);
    }

    private void queryAdIdByPackage() {
        // Posts a form whose packageName is a fixed prefix joined to the channel string resource.
        // RxLife.toMain delivers results on the main thread and ties the subscription to this
        // activity's lifecycle.
        RxHttp.postForm("api/queryAdIdByPackage")
                .add("packageName", "com.ndfgwe.msrt.weghg." + App.getContext().getString(R.string.channel))
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        // The full config is applied only when code is 200 and status is 1. Any
                        // other reply only sets whether ads are closed.
                        if (adConfigModel.getCode() == 200 && 1 == adConfigModel.getStatus()) {
                            AdConfig.setAdAppId(adConfigModel.getAdAppId());
                            AdConfig.setSplashCodeId(adConfigModel.getSplashCodeId());
                            AdConfig.setVideoCodeId(adConfigModel.getVideoCodeId());
                            AdConfig.setDialogCodeId(adConfigModel.getDialogCodeId());
                            AdConfig.setBannerCodeId(adConfigModel.getBannerCodeId());
                            AdConfig.setFeedCodeId(adConfigModel.getFeedCodeId());
                            AdConfig.setBannerCodeId_600x150(adConfigModel.getBannerCodeId_600x150());
                            AdConfig.setSplashCodeId_other(adConfigModel.getSplashCodeId_other());
                            String channel = App.getContext().getString(R.string.channel);
                            // Ads are turned off when the server's value for this build's channel
                            // equals "1.2" ignoring case, the same string as the version on the
                            // about screen. A channel not listed here leaves adDisable unchanged.
                            switch (channel) {
                                case "huawei":
                                    AdConfig.adDisable = "1.2".equalsIgnoreCase(adConfigModel.getHuawei());
                                    break;
                                case "honor":
                                    AdConfig.adDisable = "1.2".equalsIgnoreCase(adConfigModel.getHonor());
                                    break;
                                case "xiaomi":
                                    AdConfig.adDisable = "1.2".equalsIgnoreCase(adConfigModel.getXiaomi());
                                    break;
                                case "vivo":
                                    AdConfig.adDisable = "1.2".equalsIgnoreCase(adConfigModel.getVivo());
                                    break;
                                case "oppo":
                                    AdConfig.adDisable = "1.2".equalsIgnoreCase(adConfigModel.getOppo());
                                    break;
                                case "baidu":
                                    AdConfig.adDisable = "1.2".equalsIgnoreCase(adConfigModel.getBaidu());
                                    break;
                                case "tecent":
                                    AdConfig.adDisable = "1.2".equalsIgnoreCase(adConfigModel.getTencent());
                                    break;
                                case "three":
                                    AdConfig.adDisable = "1.2".equalsIgnoreCase(adConfigModel.getThree());
                                    break;
                            }
                            // A closeAd of 1 overrides the channel check and forces ads off.
                            if (adConfigModel.getCloseAd() == 1) {
                                AdConfig.adDisable = true;
                            }
                            AdConfig.vacation = adConfigModel.getVacation();
                            AdConfig.adMode = adConfigModel.getAdMode();
                            // Both flags are inverted: a server value of 1 hides that ad type, and
                            // any other value shows it.
                            AdConfig.isShowSplashAd = adConfigModel.getIsShowSplashAd() != 1;
                            AdConfig.isShowVideoAd = adConfigModel.getIsShowVideoAd() != 1;
                            // Null or short values, five characters or fewer, keep the existing
                            // Umeng id.
                            if (adConfigModel.getUmengId() != null && adConfigModel.getUmengId().length() > 5) {
                                AdConfig.UmengId = adConfigModel.getUmengId();
                            }
                            if (!TextUtils.isEmpty(adConfigModel.getRecordNumber())) {
                                AdConfig.AppRecordNumber = adConfigModel.getRecordNumber();
                            }
                        } else {
                            //只判断是否关闭广告
                            AdConfig.adDisable = 1 == adConfigModel.getCloseAd();
                        }
                        // Both branches end here, so AdConfig is updated before showMain reads it.
                        showMain();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Retry trace: attempt 1 fails and the count goes from 1 to 2, then
                        // attempt 2 fails and it goes from 2 to 3. When attempt 3 fails, 3 > 2, so
                        // showMain runs with whatever AdConfig already holds.
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount++;
                            queryAdIdByPackage();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Requests a full-screen splash ad. The express size uses the dip values from UIUtils, and the
     * image size uses the raw pixel width and height. The outcome arrives through the load and
     * render callbacks below.
     */
    final void loadSplashAd() {
        //初始化广告参数
        int widthPx = UIUtils.getScreenWidthInPx(this);
        int heightPx = UIUtils.getScreenHeight(this);
        float realWidth = UIUtils.getScreenWidthDp(this);
        float realHeight = UIUtils.px2dip(this, heightPx);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(realWidth, realHeight)
                .setImageAcceptedSize(widthPx, heightPx)
                .build();
        //开始调用开屏广告
        TTAdManagerHolder.get().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                goToMainActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (csjSplashAd == null) {
                    return;
                }

                // The container is made visible before the ad view is attached to it, so the ad
                // appears as soon as it is added.
                mSplashContainer.setVisibility(View.VISIBLE);
                //把开屏广告展示到容器中
                csjSplashAd.showSplashView(mSplashContainer);
                //设置SplashView的交互监听器
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    // Closing the splash ad, whatever the close type, moves on to the main screen.
                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int type) {
                        //开屏广告消失回调
                        goToMainActivity();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                goToMainActivity();
            }
        }, AD_TIME_OUT);
    }

    /**
     * 跳转到主页面
     */
    final void goToMainActivity() {
        startActivity(new Intent(LauncherActivity.this, MainActivity.class));
        // The null check covers the case where the bound container field has already been cleared.
        // Removing the ad view detaches it before this activity finishes.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

}
