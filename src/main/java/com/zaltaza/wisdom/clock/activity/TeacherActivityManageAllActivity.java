/*
 * Lists, per day, how many members of one activity have punched in. initView reads the activity
 * from the "entity" extra and requests all day records once. showAllActivities stores the member
 * count and then fills the list, and each row shows that day's count against the total.
 */
package com.zaltaza.wisdom.clock.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.clock.model.PunchEntity;
import com.zaltaza.wisdom.clock.model.TeacherActivityManageAllModel;
import com.zaltaza.wisdom.clock.presenter.TeacherActivityManageAllPresenter;
import com.zaltaza.wisdom.clock.view.TeacherActivityManageAllView;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

import java.util.ArrayList;

/**
 * 活动每天的打卡记录
 */
public class TeacherActivityManageAllActivity extends BaseActivity<TeacherActivityManageAllPresenter, TeacherActivityManageAllView>
        implements TeacherActivityManageAllView {
    private BaseQuickAdapter<TeacherActivityManageAllModel.DayRecordBean, BaseViewHolder> adapter;
    /**
     * Total members, shared by every row. It is 0 until the first reply arrives.
     */
    private int memberCount;

    @NonNull
    @Override
    protected PresenterFactory<TeacherActivityManageAllPresenter> getPresenterFactory() {
        return TeacherActivityManageAllPresenter::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_teacher_activity_records;
    }

    @Override
    public void initView() {
        PunchEntity entity = getIntent().getParcelableExtra("entity");
        ((CustomPageTitleView) findViewById(R.id.customTitle)).setOnLeftClickListener(this::finish);
        adapter = new BaseQuickAdapter<TeacherActivityManageAllModel.DayRecordBean, BaseViewHolder>(R.layout.item_clock_row, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, TeacherActivityManageAllModel.DayRecordBean item) {
                // Example: a day with punchCount 12 and memberCount 30 shows "已打卡12/30人".
                helper.setText(R.id.tv_title, item.getDate())
                        .setText(R.id.tv_info, "已打卡" + item.getPunchCount() + "/" + memberCount + "人")
                        .setText(R.id.tv_action, "");
            }
        };
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Issued once. Nothing on this screen requests the records again, so the list reflects the
        // moment the screen opened.
        mPresenter.getAllData(entity.getId(), TokenUtils.getToken());
    }

    @Override
    public void showAllActivities(TeacherActivityManageAllModel allModel) {
        // Set before replaceData so the rows bound by this refresh already use the new count.
        memberCount = allModel.getMemberCount();
        adapter.replaceData(allModel.getList());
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
