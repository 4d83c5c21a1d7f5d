/*
 * Lists the members of one activity and lets the teacher mute or unmute each of them. initView
 * builds the adapter and calls onRefresh, which asks the presenter for the members. The presenter
 * answers through showMembers or showError. A tap on a row's action sends the opposite status
 * through joinBlackList. showBlackListResult then reloads the whole list, so each row shows the
 * server's answer rather than a local edit.
 */
package com.zaltaza.wisdom.clock.fragment;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseFragment;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.clock.model.TeacherMemberManageModel;
import com.zaltaza.wisdom.clock.presenter.TeacherMemberManagePresenter;
import com.zaltaza.wisdom.clock.view.TeacherMemberManageView;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.ycedu.wisdom.R;

import java.util.ArrayList;

/**
 * 活动成员管理: 禁言与解除禁言
 */
public class TeacherMemberManageFragment extends BaseFragment<TeacherMemberManagePresenter, TeacherMemberManageView>
        implements TeacherMemberManageView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    RecyclerView rlMemberManage;
    SwipeRefreshLayout refreshLayout;
    /**
     * Starts empty. replaceData swaps in each answer whole, so a click position always indexes the
     * latest list.
     */
    private BaseQuickAdapter<TeacherMemberManageModel.MemberBean, BaseViewHolder> adapter;
    private String activityId;
    private String userId;

    @NonNull
    @Override
    protected PresenterFactory<TeacherMemberManagePresenter> getPresenterFactory() {
        return TeacherMemberManagePresenter::new;
    }

    @Override
    protected void managerArguments() {
        // Throws if the fragment was created without arguments. activityId stays null when the key
        // is absent.
        activityId = getArguments().getString("activityId");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_member_manage;
    }

    @Override
    protected void initView() {
        // Read once per initView, and an empty string when no user id is stored. Every request
        // below reuses it.
        userId = (String) SPUtils.get(mContext, "userId", "");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.refreshColor));
        adapter = new BaseQuickAdapter<TeacherMemberManageModel.MemberBean, BaseViewHolder>(R.layout.item_clock_row, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, TeacherMemberManageModel.MemberBean item) {
                // Status 1 shows the muted label and the unmute action, and any other status shows
                // normal and mute. Only tv_action is registered, so only it reaches
                // onItemChildClick.
                helper.setText(R.id.tv_title, item.getStudentName())
                        .setText(R.id.tv_info, item.getStatus() == 1 ? "已禁言" : "正常")
                        .setText(R.id.tv_action, item.getStatus() == 1 ? "解除禁言" : "禁言")
                        .addOnClickListener(R.id.tv_action);
            }
        };
        adapter.setOnItemChildClickListener(this);
        rlMemberManage.setLayoutManager(new LinearLayoutManager(mContext));
        rlMemberManage.setAdapter(adapter);
        // Loads at once instead of waiting for a pull. showMembers or showError stops the spinner
        // later.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Every refresh sends the identical request, and its last three values are fixed strings.
        mPresenter.getMemberData(TokenUtils.getToken(), userId, activityId, "", "1", "100");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the typed field, not the parameter of the same name.
        TeacherMemberManageModel.MemberBean member = this.adapter.getData().get(position);
        // Sends the flipped status: a row with status 1 sends "0", and any other status sends "1".
        // The row is left as it is until the reload.
        mPresenter.joinBlackList(TokenUtils.getToken(), userId, member.getStudentId(), member.getStuActivityId(),
                member.getStatus() == 1 ? "0" : "1");
    }

    @Override
    public void showMembers(TeacherMemberManageModel manageModel) {
        refreshLayout.setRefreshing(false);
        adapter.replaceData(manageModel.getList());
    }

    @Override
    public void showBlackListResult(String result) {
        ToastUtils.showShort(BaseApplication.getContext(), result);
        onRefresh();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(BaseApplication.getContext(), message);
    }

    @Override
    public void showError(String message) {
        // Stops the spinner so that a failed pull can be started again.
        refreshLayout.setRefreshing(false);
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
