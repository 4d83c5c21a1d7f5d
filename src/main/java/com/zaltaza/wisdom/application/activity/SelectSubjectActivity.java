/*
 * Shows a list of courses passed in as the "courseList" parcelable extra. For a course that has a
 * guide address and is marked paid, it shows a popup that opens the guide in
 * PreviewAcademicActivity. initView builds the adapter before bindListeners attaches the item
 * click handler to it. The popup is created once and reused, with popupUrl carrying the latest
 * chosen address into its click handler. onBackPressed closes an open popup before leaving the
 * page.
 */
package com.zaltaza.wisdom.application.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.application.adapter.SelectSubjectAdapter;
import com.zaltaza.wisdom.application.model.CouseListBean;
import com.zaltaza.wisdom.base.BaseCommonActivity;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.WindowUtils;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

import java.util.List;

public class SelectSubjectActivity extends BaseCommonActivity {

    @BindView(R.id.customTitle)
    CustomPageTitleView customTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Shared between the adapter and the click handler, which reads the tapped course by position.
     */
    private List<CouseListBean> courseList;
    private SelectSubjectAdapter courseAdapter;

    private PopupWindow popupWindow;
    private String popupUrl; //弹窗对应的指南地址

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            courseList = intent.getParcelableArrayListExtra("courseList");
            initRecyclerView();
        }
        // Must follow initRecyclerView, because it sets the item listener on courseAdapter.
        bindListeners();
    }

    private void bindListeners() {
        customTitle.setOnLeftClickListener(new CustomPageTitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                onBackPressed();
            }
        });
        //点击跳转pdf预览界面
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final CouseListBean bean = courseList.get(position);
                String url = bean.getUrl();
                //没有链接直接拦截
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showShort(BaseApplication.getContext(), "该指南还未生成！");
                } else {
                    //pdf预览
                    if (1 == bean.getIsPay()) {
                        // Only a getIsPay() value of 1 opens the popup; any other value shows the
                        // no-permission toast.
                        showPopup(url);
                    } else {
                        ToastUtils.showShort(BaseApplication.getContext(), "暂无权限查看提分指南！");
                    }
                }

            }
        });
    }

    //显示提分指南
    private void showPopup(final String url) {
        // The popup and its click listener are built on first use and reused for later taps; the
        // listener opens the url of the latest tap.
        popupUrl = url;
        if (popupWindow == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_window_app_academic, null);
            // The popup is inflated without a parent and sized to its content.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup closes before the preview opens, and its dismiss listener then
                    // restores the window brightness.
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    //预览
                    Intent intent = new Intent(mContext, PreviewAcademicActivity.class);
                    intent.putExtra("url", popupUrl);
                    startActivity(intent);
                }
            });
        }

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With focus off, the back key reaches the activity rather than the popup, which is why
        // onBackPressed closes the popup itself.
        popupWindow.setFocusable(false);
        popupWindow.showAtLocation(recyclerView, Gravity.CENTER, 0, 0);
        // The window is dimmed to 0.8 while the popup shows, and is returned to 1.0 in the dismiss
        // listener.
        WindowUtils.setWindowDark(mContext, popupWindow, 0.8f);

        // The dismiss listener is set again on every show, and each new one replaces the previous
        // one.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setWindowDark(mContext, popupWindow, 1.0f);
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        courseAdapter = new SelectSubjectAdapter(courseList);
        recyclerView.setAdapter(courseAdapter);
    }

    @Override
    public void onBackPressed() {
        // A first back press only closes an open popup; the next one leaves the page.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_app_select_subject;
    }
}
