/*
 * A focusable, wrap-content popup whose whole content view acts as a delete button. A tap runs the
 * optional listener and closes the popup, and a tap outside also closes it. showAt measures the
 * content first so the popup can be centred horizontally on a screen point and placed just above
 * it.
 */
package com.zaltaza.wisdom.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ycedu.wisdom.R;

/**
 * Small popup with a delete action, shown at a screen position (e.g. the raw touch point).
 * Tapping delete calls the listener and closes the popup; tapping outside closes it.
 */
public class PositionPopup extends PopupWindow {

    public PositionPopup(Context context, final View.OnClickListener deleteListener) {
        // The final true makes the popup focusable, so it takes input and can be closed from
        // outside or with the back key.
        super(LayoutInflater.from(context).inflate(R.layout.widget_position_popup, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that outside touches reliably dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onClick(v);
                }
                // The popup closes after every tap, with or without a listener.
                dismiss();
            }
        });
    }

    /** Shows the popup centred above the screen point (x, y). */
    public void showAt(View anchor, int x, int y) {
        View content = getContentView();
        // The content is measured without limits because the popup has not been shown yet and has
        // no size.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Example: a point (500, 300) and content 200 × 80 give left 400 and top 220. Points near
        // the top or left edge are clamped to 0, while the right and bottom are not limited.
        int left = Math.max(0, x - content.getMeasuredWidth() / 2);
        int top = Math.max(0, y - content.getMeasuredHeight());
        showAtLocation(anchor, Gravity.TOP | Gravity.START, left, top);
    }
}
