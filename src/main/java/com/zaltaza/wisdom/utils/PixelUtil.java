/*
 * Converts dp to whole pixels using the display metrics of a given context or of the application
 * context, and reads the screen width in pixels.
 */
package com.zaltaza.wisdom.utils;

import android.content.Context;
import android.util.TypedValue;

import com.zaltaza.wisdom.app.BaseApplication;

/**
 * dp to pixel conversion and the screen width.
 */
public class PixelUtil {

    public static int dp2px(float dp) {
        return dp2px(dp, BaseApplication.getContext());
    }

    public static int dp2px(float dp, Context context) {
        // The cast truncates toward zero: 3 dp at density 1.5 gives 4.5, returned as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The screen width in pixels.
     */
    public static int getWindowWidth() {
        return BaseApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
