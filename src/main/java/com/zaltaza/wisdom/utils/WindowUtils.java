/*
 * Dims an activity's whole window through its alpha attribute. It also adds a centred placeholder
 * text that a ListView shows in place of itself while its adapter is empty.
 */
package com.zaltaza.wisdom.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Window dimming and list empty views.
 */
public class WindowUtils {

    /**
     * Sets the activity window's alpha: below 1 dims it, 1 restores it.
     */
    public static void setWindowDark(Context context, float alpha) {
        // The context must be an Activity. The changed attributes are set back on the window so
        // the new alpha takes effect.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Dims the activity behind a popup (or restores it with 1).
     */
    public static void setWindowDark(Context context, PopupWindow popupWindow, float alpha) {
        setWindowDark(context, alpha);
    }

    /**
     * Puts a "暂无数据" text beside the list, shown in its place while the list is empty.
     */
    public static void setEmptyView(Context context, ListView listView) {
        ViewGroup parent = (ViewGroup) listView.getParent();
        // A list that has no parent yet gets no empty view.
        if (parent == null) {
            return;
        }
        TextView emptyView = new TextView(context);
        emptyView.setText("暂无数据");
        emptyView.setGravity(Gravity.CENTER);
        // The text starts hidden; ListView.setEmptyView then switches it and the list between
        // visible and gone as the adapter empties or fills.
        emptyView.setVisibility(ListView.GONE);
        // The text reuses the list's own layout params so it takes the same space. Each call adds
        // one more view to the parent.
        parent.addView(emptyView, listView.getLayoutParams());
        listView.setEmptyView(emptyView);
    }
}
