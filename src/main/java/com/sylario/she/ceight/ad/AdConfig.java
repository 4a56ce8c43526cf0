/*
 * Process-wide ad settings held in static fields, written once values arrive and read whenever ads
 * are requested. The code ids sit behind getters and setters. The flags and other values are
 * public fields that callers read and write directly.
 */
package com.sylario.she.ceight.ad;

/** 广告配置，LauncherActivity 从服务器取到后写入 */
public class AdConfig {
    /** 为 true 时整个应用不显示广告 */
    public static boolean adDisable = false;
    public static boolean isShowSplashAd = true;
    /**
     * When this is false, AdFragment.showVideoAd skips the video and continues at once.
     */
    public static boolean isShowVideoAd = true;
    public static int vacation = 0;
    public static int adMode = 0;
    public static String UmengId = "";
    /** 备案号 */
    public static String AppRecordNumber = "";
    /**
     * One code id per ad slot: AdActivity reads the two banner ids, and AdFragment reads the video
     * and feed ids.
     */
    private static String adAppId = "", splashCodeId = "", videoCodeId = "", dialogCodeId = "", bannerCodeId = "",
            feedCodeId = "", bannerCodeId_600x150 = "", splashCodeId_other = "";

    public static String getAdAppId() { return adAppId; }
    /**
     * Must be set before TTAdManagerHolder.init, which passes this id to the SDK.
     */
    public static void setAdAppId(String id) { adAppId = id; }
    public static String getSplashCodeId() { return splashCodeId; }
    public static void setSplashCodeId(String id) { splashCodeId = id; }
    public static String getVideoCodeId() { return videoCodeId; }
    public static void setVideoCodeId(String id) { videoCodeId = id; }
    public static String getDialogCodeId() { return dialogCodeId; }
    public static void setDialogCodeId(String id) { dialogCodeId = id; }
    public static String getBannerCodeId() { return bannerCodeId; }
    public static void setBannerCodeId(String id) { bannerCodeId = id; }
    public static String getFeedCodeId() { return feedCodeId; }
    public static void setFeedCodeId(String id) { feedCodeId = id; }
    public static String getBannerCodeId_600x150() { return bannerCodeId_600x150; }
    public static void setBannerCodeId_600x150(String id) { bannerCodeId_600x150 = id; }
    public static String getSplashCodeId_other() { return splashCodeId_other; }
    public static void setSplashCodeId_other(String id) { splashCodeId_other = id; }
}
