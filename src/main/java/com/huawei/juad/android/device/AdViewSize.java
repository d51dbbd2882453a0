/*
 * Keeps one shared set of ad view dimensions in static fields. updateSize takes the shorter side
 * of an Activity's screen as the width and sets the height to 5/32 of it, rounded. getWidth and
 * getHeight return those measured values unless an override other than -1 has been set.
 */
package com.huawei.juad.android.device;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.huawei.juad.android.model.Contact;

import java.math.BigDecimal;

public final class AdViewSize {
    public static String sizeText="";

    public static boolean hiad2ext = false;

    public static Contact info = null;
    private static int width;
    private static int height;
    private static double ratio = -1;

    /**
     * -1 means no override. Any other value replaces the measured size in getWidth or getHeight.
     */
    private static int widthOverride = -1;
    private static int heightOverride = -1;

    public static int getWidth() {

        int retval;

        // Override values have highest priority
        if (widthOverride != -1) retval = widthOverride;
        else
            retval = width;

        return retval;
    }

    public static int getHeight() {

        int retval;

        // Override values have highest priority
        if (heightOverride != -1) retval = heightOverride;
        else
            retval = height;

        return retval;
    }

    // 获取屏幕短边宽度（高度）
    public static int getMinScreenSize(Context context) {

        // Both values stay 0 unless the context is an Activity, so any other context makes the
        // method return 0.
        int x = 0;
        int y = 0;

        if (context instanceof Activity) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            x = displayMetrics.widthPixels;
        }

        if (context instanceof Activity) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            y = displayMetrics.heightPixels;
        }

        return Math.min(x, y);
    }

    public static void updateSize(Context context) { 

        width = getMinScreenSize(context); 
        // The height is 5/32 of the width. For example, a width of 720 gives 112.5.
        double heightFloat = (width * 5d / 32d); 

        BigDecimal heightDecimal = new BigDecimal(Double.toString(heightFloat));
        BigDecimal one = new BigDecimal("1");
        // Dividing by one at scale 0 with HALF_UP rounds to the nearest whole number, with halves
        // going up, so 112.5 becomes 113. Building the BigDecimal from Double.toString keeps the
        // double's short decimal form.
        height = (int) heightDecimal.divide(one, 0, BigDecimal.ROUND_HALF_UP).doubleValue();
         
        DebugLog.log("AdViewSize", "width = " + width + " height = " + height);
    }
}
