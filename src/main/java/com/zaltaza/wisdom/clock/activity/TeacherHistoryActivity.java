/*
 * Lists the teacher's punch-in activities for one tag, with tab1 for "1" and tab2 for "2", and
 * supports pull-to-refresh. Every load goes through onRefresh, which selectTag, the swipe gesture
 * and onRestart all call. It always asks for page 1 of up to 50 entries with the current tag.
 * Tapping a row opens TeacherActivityManageActivity with that entity, and the title's right button
 * opens TeacherNewActivity; returning from either triggers onRestart and so a fresh list.
 */
package com.zaltaza.wisdom.clock.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.clock.model.PunchEntity;
import com.zaltaza.wisdom.clock.model.TeacherHistoryActivityModel;
import com.zaltaza.wisdom.clock.presenter.TeacherHistoryActivityPresenter;
import com.zaltaza.wisdom.clock.view.TeacherHistoryActivityView;
import com.zaltaza.wisdom.utils.CommonUtil;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

import java.util.ArrayList;

/**
 * 老师的打卡活动: 按标签(1 进行中, 2 已结束)
 */
public class TeacherHistoryActivity extends BaseActivity<TeacherHistoryActivityPresenter, TeacherHistoryActivityView>
        implements TeacherHistoryActivityView, SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout refreshLayout;
    private TextView tvTab1;
    private TextView tvTab2;
    private BaseQuickAdapter<PunchEntity, BaseViewHolder> adapter;
    /**
     * Current tag, "1" by default. onRefresh reads this field, so it must be set before a request.
     */
    private String tag = "1";

    @NonNull
    @Override
    protected PresenterFactory<TeacherHistoryActivityPresenter> getPresenterFactory() {
        return TeacherHistoryActivityPresenter::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_teacher_history;
    }

    @Override
    public void initView() {
        CustomPageTitleView title = findViewById(R.id.customTitle);
        title.setOnLeftClickListener(this::finish);
        title.setOnRightClickListener(() -> startActivity(new Intent(mContext, TeacherNewActivity.class)));
        tvTab1 = findViewById(R.id.tv_tab1);
        tvTab2 = findViewById(R.id.tv_tab2);
        tvTab1.setOnClickListener(v -> selectTag("1"));
        tvTab2.setOnClickListener(v -> selectTag("2"));
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.refreshColor));
        adapter = new BaseQuickAdapter<PunchEntity, BaseViewHolder>(R.layout.item_clock_row, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, PunchEntity item) {
                // The info line shows class, subject, and the begin time formatted as a yyyy.MM.dd
                // date.
                helper.setText(R.id.tv_title, item.getName())
                        .setText(R.id.tv_info, item.getClassName() + " · " + item.getSubjectName() + " · "
                                + CommonUtil.long2date("yyyy.MM.dd", item.getBeginTime()))
                        .setText(R.id.tv_action, "");
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent(mContext, TeacherActivityManageActivity.class)
                .putExtra("entity", adapter.getData().get(position))));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The first load uses the same path as a tab tap, so the first tab is highlighted and
        // fetched.
        selectTag(tag);
    }

    private void selectTag(String tag) {
        // Stored before onRefresh because that method reads the field rather than a parameter.
        this.tag = tag;
        tvTab1.setTextColor(ContextCompat.getColor(mContext, "1".equals(tag) ? R.color.home_index_selected_y : R.color.home_index_selected_n));
        tvTab2.setTextColor(ContextCompat.getColor(mContext, "2".equals(tag) ? R.color.home_index_selected_y : R.color.home_index_selected_n));
        onRefresh();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads whenever the screen comes back to the front, so activities created or edited
        // elsewhere show up.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Page "1" and size "50" are fixed, so only the first 50 entries are ever listed.
        mPresenter.getHistoryActivity((String) SPUtils.get(mContext, "userId", ""), TokenUtils.getToken(), tag, "1", "50");
    }

    @Override
    public void showHistory(TeacherHistoryActivityModel historyActivityModel) {
        // Stops the spinner before refilling; replaceData discards the previous tag's rows.
        refreshLayout.setRefreshing(false);
        adapter.replaceData(historyActivityModel.getList());
    }

    @Override
    public void showMessage(String message) {
        refreshLayout.setRefreshing(false);
        ToastUtils.showShort(BaseApplication.getContext(), message);
    }

    @Override
    public void showError(String msg) {
        // Routed through showMessage so that failures also end the refresh spinner.
        showMessage(msg);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void loadSuccess() {

    }

    @Override
    public void loadFail() {

    }
}
