/*
 * Screen size helpers that read the current display metrics.
 */
package com.sylario.she.ceight.ad;

import android.content.Context;

public class UIUtils {

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        return px2dip(context, getScreenWidthInPx(context));
    }

    public static int px2dip(Context context, float pxValue) {
        // Adding 0.5 before the int cast rounds to the nearest value: 1080 px at density 2.75 is
        // 392.7, which gives 393.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
