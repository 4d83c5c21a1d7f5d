/*
 * Shows one person's basic profile as labelled lines of text and, when the profile carries
 * children, a tappable list of them. managerArguments reads the target user id before initView
 * builds the views and asks the presenter for the profile with the stored user id and token. The
 * presenter answers through showRoleInfo or the loading and error callbacks of RoleInfoView.
 * Tapping a child opens ArchivesActivity with that child's id under the same "findUserId" key this
 * fragment reads.
 */
package com.zaltaza.wisdom.mine.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseFragment;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.mine.activity.ArchivesActivity;
import com.zaltaza.wisdom.mine.model.RoleInfo;
import com.zaltaza.wisdom.mine.presenter.RoleInfoPresenter;
import com.zaltaza.wisdom.mine.view.RoleInfoView;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.ycedu.wisdom.R;

import java.util.ArrayList;

/**
 * Basic profile of the user given in argument "findUserId" (oneself when absent), with a parent's
 * children; a child opens the child's archives.
 */
public class RoleInfoFragment extends BaseFragment<RoleInfoPresenter, RoleInfoView> implements RoleInfoView {

    /**
     * Stays null when the arguments lack it and is sent to the presenter unchanged.
     */
    private String findUserId;
    private TextView tvInfo;
    /**
     * Heading above the children list; only its visibility ever changes, so a plain View is
     * enough.
     */
    private View tvChildren;
    /**
     * Starts with an empty list and is refilled wholesale by showRoleInfo.
     */
    private BaseQuickAdapter<RoleInfo.StudentMapListEntity, BaseViewHolder> childAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_archives_role_info;
    }

    @Override
    protected void managerArguments() {
        // getArguments is null when the fragment was created without a bundle; findUserId then
        // stays null.
        if (getArguments() != null) {
            findUserId = getArguments().getString("findUserId");
        }
    }

    @NonNull
    @Override
    protected PresenterFactory<RoleInfoPresenter> getPresenterFactory() {
        return RoleInfoPresenter::new;
    }

    @Override
    protected void initView() {
        // getView() is used without a null check, so this relies on the fragment view already
        // existing.
        tvInfo = getView().findViewById(R.id.tv_info);
        tvChildren = getView().findViewById(R.id.tv_children);
        RecyclerView recyclerView = getView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        childAdapter = new BaseQuickAdapter<RoleInfo.StudentMapListEntity, BaseViewHolder>(R.layout.item_mine_student, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, RoleInfo.StudentMapListEntity item) {
                helper.setText(R.id.tv_name, item.getStudentName());
            }
        };
        // The item is looked up by position at click time, so the click follows any later
        // replaceData.
        childAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(mContext, ArchivesActivity.class)
                .putExtra("findUserId", childAdapter.getItem(position).getStudentId())));
        recyclerView.setAdapter(childAdapter);
        // The request is sent from initView, so the profile reloads each time the view is built; a
        // missing stored "userId" becomes "".
        mPresenter.getRoleInfo((String) SPUtils.get(mContext, "userId", ""), TokenUtils.getToken(), findUserId);
    }

    @Override
    public void showRoleInfo(RoleInfo roleInfo) {
        // Each row pairs a fixed label with one profile value; rows whose value is null or empty
        // are dropped below.
        String[][] rows = {{"姓名", roleInfo.getName()}, {"性别", roleInfo.getSex()}, {"角色", roleInfo.getRoleName()},
                {"职务", roleInfo.getDutyName()}, {"生日", roleInfo.getBirthday()}, {"籍贯", roleInfo.getNativePlace()},
                {"手机", roleInfo.getPhoneNumber()}, {"邮箱", roleInfo.getEmail()}};
        StringBuilder text = new StringBuilder();
        for (String[] row : rows) {
            if (!TextUtils.isEmpty(row[1])) {
                // A newline goes before every row but the first. For example, a profile with only
                // a name and an email gives two lines, "姓名：…" then "邮箱：…", and an all-empty
                // profile leaves the text blank.
                text.append(text.length() == 0 ? "" : "\n").append(row[0]).append("：").append(row[1]);
            }
        }
        tvInfo.setText(text);
        // A null list and an empty list are treated alike and both hide the heading.
        boolean hasChildren = roleInfo.getStudentMapList() != null && !roleInfo.getStudentMapList().isEmpty();
        tvChildren.setVisibility(hasChildren ? View.VISIBLE : View.GONE);
        // An empty list is passed instead of null, so the adapter always holds a list and earlier
        // children are cleared.
        childAdapter.replaceData(hasChildren ? roleInfo.getStudentMapList() : new ArrayList<>());
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog();
    }

    @Override
    public void loadSuccess() {
        dismissLoadingDialog();
    }

    @Override
    public void showError(String errorMsg) {
        // The dialog is closed here, as in loadSuccess and loadFail, so every outcome ends the
        // loading state.
        dismissLoadingDialog();
        ToastUtils.showShort(BaseApplication.getContext(), errorMsg);
    }

    @Override
    public void loadFail() {
        dismissLoadingDialog();
    }
}
