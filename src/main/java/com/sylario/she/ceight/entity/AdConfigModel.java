/*
 * Plain holder for the ad settings reply, with getters only, so its values come from the JSON
 * mapping and not from code. The flags closeAd, isShowSplashAd and isShowVideoAd are ints here,
 * unlike the booleans in AdConfig, so any copy between the two needs a conversion.
 */
package com.sylario.she.ceight.entity;

/** 广告配置：服务器 api/queryAdIdByPackage 的返回，Gson 按字段名填充 */
public class AdConfigModel {
    /**
     * Ints missing from the reply stay 0, and missing Strings stay null.
     */
    private int code, status, closeAd, vacation, adMode, isShowSplashAd, isShowVideoAd;
    /**
     * Field names must match the reply's keys exactly, since the mapping goes by name.
     */
    private String adAppId, splashCodeId, videoCodeId, dialogCodeId, bannerCodeId, feedCodeId, bannerCodeId_600x150,
            splashCodeId_other, huawei, honor, xiaomi, vivo, oppo, baidu, tencent, three, umengId, recordNumber;

    public int getCode() { return code; }
    public int getStatus() { return status; }
    public String getAdAppId() { return adAppId; }
    public String getSplashCodeId() { return splashCodeId; }
    public String getVideoCodeId() { return videoCodeId; }
    public String getDialogCodeId() { return dialogCodeId; }
    public String getBannerCodeId() { return bannerCodeId; }
    public String getFeedCodeId() { return feedCodeId; }
    public String getBannerCodeId_600x150() { return bannerCodeId_600x150; }
    public String getSplashCodeId_other() { return splashCodeId_other; }
    public String getHuawei() { return huawei; }
    public String getHonor() { return honor; }
    public String getXiaomi() { return xiaomi; }
    public String getVivo() { return vivo; }
    public String getOppo() { return oppo; }
    public String getBaidu() { return baidu; }
    public String getTencent() { return tencent; }
    public String getThree() { return three; }
    public int getCloseAd() { return closeAd; }
    public int getVacation() { return vacation; }
    public int getAdMode() { return adMode; }
    public int getIsShowSplashAd() { return isShowSplashAd; }
    public int getIsShowVideoAd() { return isShowVideoAd; }
    public String getUmengId() { return umengId; }
    public String getRecordNumber() { return recordNumber; }
}
