/*
 * Soft keyboard helpers: one hides the keyboard for a view's window, the other judges whether it
 * is up by comparing the visible display frame with the decor view's height.
 */
package com.zaltaza.wisdom.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers.
 */
public class KeyboardUtils {

    /**
     * Hides the soft keyboard of the window the view is in.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Whether the soft keyboard covers the activity: the visible frame ends well above the window's
     * bottom.
     */
    public static boolean isSoftShowing(Context context) {
        // The context must be an Activity, or the cast throws ClassCastException.
        View decorView = ((Activity) context).getWindow().getDecorView();
        int screenHeight = decorView.getHeight();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // Example: a decor view 1920 px tall gives a threshold of 1280. A keyboard that cuts the
        // visible bottom to 1100 makes the result true.
        return screenHeight * 2 / 3 > rect.bottom;
    }
}
