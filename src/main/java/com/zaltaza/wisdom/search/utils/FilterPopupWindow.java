/*
 * Shows a full-width popup of filter choices from layout_window_searchresult_filter. The
 * constructor inflates the layout and makes the SearchResultActivity the radio group's listener,
 * so the activity handles each selection. setupWindow then installs the view and sizes the window.
 */
package com.zaltaza.wisdom.search.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.zaltaza.wisdom.search.activity.SearchResultActivity;
import com.ycedu.wisdom.R;

public class FilterPopupWindow extends PopupWindow {
    private  View contentView;
    RadioGroup filterGroup;

    public  FilterPopupWindow(SearchResultActivity activity) {
        super();
        LayoutInflater inflater = (LayoutInflater)
                activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.layout_window_searchresult_filter, null);
        filterGroup = contentView.findViewById(R.id.rg_spinner);
        filterGroup.setOnCheckedChangeListener(activity);
        setupWindow();
    }

    /**
     * Focusable plus outside-touchable lets a tap outside the window, or the back key, dismiss it.
     * The background drawable is set because older platform versions only handle outside taps when
     * a background exists.
     */
    public void setupWindow() {
        setContentView(contentView);
        //设置弹出窗体的宽和高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        setFocusable(true);
        //设置点击窗体弹出窗体消失
        setOutsideTouchable(true);
        //设置popuwindow窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());
    }
}
