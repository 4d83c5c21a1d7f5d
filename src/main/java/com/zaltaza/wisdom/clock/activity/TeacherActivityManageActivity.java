/*
 * Lets a teacher manage one punch-in activity passed in under "entity". The screen has a ranking
 * list with a 7-day/all toggle, a member-count header, and a container that swaps between the
 * member manager and the activity's dynamic feed. loadRanking is the only refresh path: it records
 * dayType, recolors the tabs and asks the presenter, whose reply lands in showActivities. The edit
 * screen is opened for a result, and a saved entity replaces the local one before the ranking is
 * reloaded on the tab that was active. The daily-records button hands the same entity to
 * TeacherActivityManageAllActivity.
 */
package com.zaltaza.wisdom.clock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.BaseFragment;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.clock.fragment.PunchDynamicFragment;
import com.zaltaza.wisdom.clock.fragment.TeacherMemberManageFragment;
import com.zaltaza.wisdom.clock.model.PunchDynamicRequestEntity;
import com.zaltaza.wisdom.clock.model.PunchEntity;
import com.zaltaza.wisdom.clock.model.TeacherActivityManageModel;
import com.zaltaza.wisdom.clock.presenter.TeacherActivityManagePresenter;
import com.zaltaza.wisdom.clock.view.TeacherActivityManageView;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

import java.util.ArrayList;

/**
 * 老师管理一个活动: 排行榜(近7天/全部), 每日记录, 成员管理, 打卡动态, 编辑
 */
public class TeacherActivityManageActivity extends BaseActivity<TeacherActivityManagePresenter, TeacherActivityManageView>
        implements TeacherActivityManageView {
    private TextView tvTab1;
    private TextView tvTab2;
    private TextView tvInfo;
    private BaseQuickAdapter<TeacherActivityManageModel.RankBean, BaseViewHolder> adapter;
    /**
     * Activity being managed. Its id keys every request here and its name feeds the header, so it
     * must be present in the launching intent.
     */
    private PunchEntity entity;
    /**
     * Last requested ranking range, "7" for the recent tab and "0" for all. It is kept so that a
     * reload after editing stays on the same tab.
     */
    private String dayType;

    @NonNull
    @Override
    protected PresenterFactory<TeacherActivityManagePresenter> getPresenterFactory() {
        return TeacherActivityManagePresenter::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_teacher_activity_manage;
    }

    @Override
    public void initView() {
        entity = getIntent().getParcelableExtra("entity");
        CustomPageTitleView title = findViewById(R.id.customTitle);
        title.setOnLeftClickListener(this::finish);
        // Opens the edit form for a result, so the saved activity comes back through
        // onActivityResult.
        title.setOnRightClickListener(() -> startActivityForResult(new Intent(mContext, TeacherEditActivity.class).putExtra("entity", entity), 1));
        tvInfo = findViewById(R.id.tv_info);
        tvTab1 = findViewById(R.id.tv_tab1);
        tvTab2 = findViewById(R.id.tv_tab2);
        tvTab1.setOnClickListener(v -> loadRanking("7"));
        tvTab2.setOnClickListener(v -> loadRanking("0"));
        findViewById(R.id.tv_records).setOnClickListener(v ->
                startActivity(new Intent(mContext, TeacherActivityManageAllActivity.class).putExtra("entity", entity)));
        findViewById(R.id.tv_members).setOnClickListener(v -> showMembers());
        findViewById(R.id.tv_dynamic).setOnClickListener(v -> showDynamic());
        adapter = new BaseQuickAdapter<TeacherActivityManageModel.RankBean, BaseViewHolder>(R.layout.item_clock_row, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, TeacherActivityManageModel.RankBean item) {
                // Rank numbers come from the adapter position, so the order the server returns is
                // the ranking; for example, the third row shows "3. " before the name.
                helper.setText(R.id.tv_title, (helper.getAdapterPosition() + 1) + ". " + item.getStudentName())
                        .setText(R.id.tv_info, "打卡" + item.getPunchCount() + "次")
                        .setText(R.id.tv_action, "");
            }
        };
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Starts on the 7-day tab with the member manager in the container.
        loadRanking("7");
        showMembers();
    }

    private void loadRanking(String dayType) {
        this.dayType = dayType;
        // Exactly one tab is highlighted: "7" colors tab1 as selected and tab2 as unselected, and
        // "0" does the reverse.
        tvTab1.setTextColor(ContextCompat.getColor(mContext, "7".equals(dayType) ? R.color.home_index_selected_y : R.color.home_index_selected_n));
        tvTab2.setTextColor(ContextCompat.getColor(mContext, "0".equals(dayType) ? R.color.home_index_selected_y : R.color.home_index_selected_n));
        mPresenter.getManageData(entity.getId(), dayType, TokenUtils.getToken());
    }

    /** The edit screen hands back the saved activity. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The returned entity overwrites the local copy, so later requests and the header use
            // the edited values.
            entity = data.getParcelableExtra("entity");
            // Reuses the stored dayType so the visible tab's data is refreshed.
            loadRanking(dayType);
        }
    }

    private void showMembers() {
        Bundle bundle = new Bundle();
        // The member fragment needs only the activity id, passed as a string argument.
        bundle.putString("activityId", entity.getId());
        show(new TeacherMemberManageFragment(), bundle);
    }

    private void showDynamic() {
        Bundle bundle = new Bundle();
        // TYPE_ACTIVITY makes the feed load every dynamic of this activity; the student fields are
        // empty because no single student is involved.
        bundle.putParcelable("requestEntity", new PunchDynamicRequestEntity(PunchDynamicRequestEntity.TYPE_ACTIVITY, entity.getId(), 1,
                (String) SPUtils.get(mContext, "NAME", ""), "", "", ""));
        show(new PunchDynamicFragment(), bundle);
    }

    /**
     * Both panels share fl_container, so showing one replaces the other.
     */
    private void show(BaseFragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        replaceFragment(R.id.fl_container, fragment);
    }

    @Override
    public void showActivities(TeacherActivityManageModel manageModel) {
        // The header uses the local entity's name, so after an edit the new name appears once the
        // next ranking reply arrives.
        tvInfo.setText(entity.getName() + " · 成员" + manageModel.getMemberCount() + "人");
        adapter.replaceData(manageModel.getList());
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(BaseApplication.getContext(), msg);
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
