/*
 * Shows a parent the punch-in activities they have joined, today's status for the selected one,
 * and a feed of its punch dynamics. initView requests the joined list. showJoinActivity fills the
 * list and selects the first entry, and select() then asks for that entry's punch state and swaps
 * in a PunchDynamicFragment for that activity and student. The selected entry is shared state: the
 * intro and punch buttons pass it on, and a PunchStateEvent (posted for example after a dynamic is
 * deleted) fetches its state again. EventBus registration lasts from initView to onDestroy.
 */
package com.zaltaza.wisdom.clock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.clock.fragment.PunchDynamicFragment;
import com.zaltaza.wisdom.clock.model.ParentJoinActivity;
import com.zaltaza.wisdom.clock.model.ParentPunchState;
import com.zaltaza.wisdom.clock.model.PunchDynamicRequestEntity;
import com.zaltaza.wisdom.clock.model.PunchEntity;
import com.zaltaza.wisdom.clock.model.PunchStateEvent;
import com.zaltaza.wisdom.clock.presenter.ParentPunchPresenter;
import com.zaltaza.wisdom.clock.view.ParentPunchView;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * 家长打卡: 参与的活动、今日打卡状态和打卡动态
 */
public class ParentPunchActivity extends BaseActivity<ParentPunchPresenter, ParentPunchView> implements ParentPunchView {
    private TextView tvActivity;
    private TextView tvState;
    private BaseQuickAdapter<PunchEntity, BaseViewHolder> adapter;
    /**
     * Currently selected activity. It stays null until the first list reply arrives or a row is
     * tapped, and every action that needs an activity checks it or relies on it.
     */
    private PunchEntity selected;
    /**
     * Read once from SPUtils with "" as the fallback, and reused for both the list request and the
     * state requests.
     */
    private String userId;

    @NonNull
    @Override
    protected PresenterFactory<ParentPunchPresenter> getPresenterFactory() {
        return ParentPunchPresenter::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_parent_punch;
    }

    @Override
    public void initView() {
        userId = (String) SPUtils.get(mContext, "userId", "");
        ((CustomPageTitleView) findViewById(R.id.customTitle)).setOnLeftClickListener(this::finish);
        tvActivity = findViewById(R.id.tv_activity);
        tvState = findViewById(R.id.tv_state);
        // Both buttons go through open(), so taps before any activity is selected do nothing.
        findViewById(R.id.tv_intro).setOnClickListener(v -> open(ActivityIntroActivity.class));
        findViewById(R.id.tv_punch).setOnClickListener(v -> open(ActivityPunchActivity.class));
        adapter = new BaseQuickAdapter<PunchEntity, BaseViewHolder>(R.layout.item_clock_row, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, PunchEntity item) {
                helper.setText(R.id.tv_title, item.getName())
                        .setText(R.id.tv_info, item.getClassName() + " · " + item.getSubjectName() + " · " + item.getStudentName())
                        .setText(R.id.tv_action, "");
            }
        };
        // Tapping a row goes through the same select() path as the automatic first selection.
        adapter.setOnItemClickListener((a, view, position) -> select(adapter.getData().get(position)));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Registered here and removed in onDestroy, so state refresh events are received for the
        // whole life of the screen.
        EventBus.getDefault().register(this);
        // Requests page 1 with up to 20 joined activities, and no later page is ever requested, so
        // at most 20 are listed.
        mPresenter.getParentJoinActivity(userId, TokenUtils.getToken(), 1, 20);
    }

    private void open(Class<?> screen) {
        if (selected != null) {
            // The entity travels as a Parcelable extra under "entity", the same key the teacher
            // screens in this package read.
            startActivity(new Intent(mContext, screen).putExtra("entity", selected));
        }
    }

    private void select(PunchEntity entity) {
        selected = entity;
        tvActivity.setText(entity.getName());
        // State is keyed by both activity id and student id, so selecting another row fetches that
        // row's student status.
        mPresenter.getParentPunchState(userId, TokenUtils.getToken(), entity.getId(), entity.getStudentId());
        Bundle bundle = new Bundle();
        // Builds a TYPE_PARENT request from the activity and the selected student's id and name,
        // plus the stored NAME, which the fragment sends along with praise requests.
        bundle.putParcelable("requestEntity", new PunchDynamicRequestEntity(PunchDynamicRequestEntity.TYPE_PARENT, entity.getId(), 1,
                (String) SPUtils.get(mContext, "NAME", ""), entity.getStudentId(), entity.getStudentName(), ""));
        PunchDynamicFragment fragment = new PunchDynamicFragment();
        fragment.setArguments(bundle);
        // Replacing the fragment discards the previous feed and its paging on every selection.
        replaceFragment(R.id.fl_dynamic, fragment);
    }

    @Subscribe
    public void onPunchState(PunchStateEvent event) {
        // Ignores events that arrive before anything is selected.
        if (selected != null) {
            mPresenter.getParentPunchState(userId, TokenUtils.getToken(), selected.getId(), selected.getStudentId());
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showJoinActivity(ParentJoinActivity parentJoinActivity) {
        adapter.replaceData(parentJoinActivity.getList());
        // An empty list leaves selected null, so the intro and punch buttons stay inert and no
        // state or feed is loaded.
        if (parentJoinActivity.getList().isEmpty()) {
            tvActivity.setText("暂无参与的打卡活动");
        } else {
            // Selecting the first activity automatically loads its state and feed without a tap.
            select(parentJoinActivity.getList().get(0));
        }
    }

    @Override
    public void showPunchState(ParentPunchState punchState) {
        // Status 1 reads as punched in today and any other value as not; for example, status 1
        // with punchDays 5 gives "今日已打卡 · 累计5天".
        tvState.setText((punchState.getStatus() == 1 ? "今日已打卡" : "今日未打卡") + " · 累计" + punchState.getPunchDays() + "天");
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(BaseApplication.getContext(), message);
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShort(BaseApplication.getContext(), message);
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
