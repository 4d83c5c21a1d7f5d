/*
 * Shows a teacher one released homework: its jobs, the students whose parents have read it and
 * those who have not. initView reads userId and taskId and asks the presenter for the detail,
 * which comes back through showHomeWorkDetail and fills three lists. Tapping a child view in a
 * read row asks for that student's check info with the row's stuTaskId. When that answer arrives,
 * onDetailCheckLoaded updates the row's status and opens JobFeedBackActivity. Both presenter calls
 * reuse the userId and taskId set at the top of initView.
 */
package com.zaltaza.wisdom.homework.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.homework.adapter.HomeWorkDetailAdapter;
import com.zaltaza.wisdom.homework.adapter.HomeWorkDetailNotReadAdapter;
import com.zaltaza.wisdom.homework.adapter.HomeWorkDetailTaskAdapter;
import com.zaltaza.wisdom.homework.model.HomeWorkDetailCheckInfo;
import com.zaltaza.wisdom.homework.model.HomeWorkDetailInfo;
import com.zaltaza.wisdom.homework.model.ReadStatusEvent;
import com.zaltaza.wisdom.homework.presenter.HomeWorkDetailPresenter;
import com.zaltaza.wisdom.homework.view.HomeWorkDetailView;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.ycedu.wisdom.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 作业详情(教师): one released homework's jobs, the students whose parents have read it (with a
 * check button once submitted) and those who have not. Extras taskId, clickPosition, readStatus.
 */
public class HomeWorkDetailActivity extends BaseActivity<HomeWorkDetailPresenter, HomeWorkDetailView>
        implements HomeWorkDetailView {
    private TextView taskInfoText;
    private TextView readTitle;
    private TextView notReadTitle;
    private HomeWorkDetailTaskAdapter taskAdapter;
    private HomeWorkDetailAdapter readAdapter;
    private HomeWorkDetailNotReadAdapter notReadAdapter;
    private String userId;
    private String taskId;

    @NonNull
    @Override
    protected PresenterFactory<HomeWorkDetailPresenter> getPresenterFactory() {
        return new PresenterFactory<HomeWorkDetailPresenter>() {
            @NonNull
            @Override
            public HomeWorkDetailPresenter create() {
                return new HomeWorkDetailPresenter();
            }
        };
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_homework_detail;
    }

    @Override
    public void initView() {
        // Defaults to an empty string when nothing is stored; the value is sent with the token on
        // both presenter calls.
        userId = (String) SPUtils.get(mContext, "userId", "");
        // Sent as a string by the notice list and as the task's id by the released list.
        taskId = String.valueOf(getIntent().getExtras().get("taskId"));
        // readStatus defaults to 1, so the event is posted only when the opener explicitly passes
        // 0. It carries clickPosition (default 0) and 1, and it is posted before the detail
        // request, so it does not depend on that request succeeding.
        if (getIntent().getIntExtra("readStatus", 1) == 0) {
            EventBus.getDefault().post(new ReadStatusEvent(getIntent().getIntExtra("clickPosition", 0), 1));
        }
        taskInfoText = findViewById(R.id.tv_taskInfo);
        readTitle = findViewById(R.id.tv_readTitle);
        notReadTitle = findViewById(R.id.tv_notReadTitle);
        // All three adapters start empty; showHomeWorkDetail replaces their data as a whole.
        taskAdapter = new HomeWorkDetailTaskAdapter(new ArrayList());
        readAdapter = new HomeWorkDetailAdapter(new ArrayList());
        notReadAdapter = new HomeWorkDetailNotReadAdapter(new ArrayList());
        setList(R.id.rv_task, taskAdapter);
        setList(R.id.rv_read, readAdapter);
        setList(R.id.rv_notRead, notReadAdapter);
        // The listener reacts to clicks on a row's child views, not the whole row. The tapped
        // row's stuTaskId is sent with the fixed values "1" and "1".
        readAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeWorkDetailInfo.ReadListBean student = (HomeWorkDetailInfo.ReadListBean) adapter.getData().get(position);
                mPresenter.getHomeWorkDetailCheckInfo(userId, TokenUtils.getToken(), student.getStuTaskId(), "1", "1");
            }
        });
        // This is the only load of the screen's data; the result arrives in showHomeWorkDetail.
        mPresenter.getHomeWorkDetailInfo(userId, TokenUtils.getToken(), taskId);
    }

    /**
     * Each list is vertical and has nested scrolling turned off. Because the three lists sit on
     * one screen, this keeps them from dispatching nested scroll to a parent.
     */
    private void setList(int id, BaseQuickAdapter adapter) {
        RecyclerView list = findViewById(id);
        list.setNestedScrollingEnabled(false);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(adapter);
    }

    @Override
    public void showHomeWorkDetail(HomeWorkDetailInfo info) {
        // A null answer or one without a task leaves the header and all three lists as they were.
        if (info == null || info.getTask() == null) {
            return;
        }
        HomeWorkDetailInfo.TaskBean task = info.getTask();
        // The text is built with no separator between grade and class, for example
        // "<grade><class>(<course>)  截止: <recoveryTime>".
        taskInfoText.setText(task.getGradeName() + task.getClassName() + "(" + task.getCourseName() + ")  截止: " + task.getRecoveryTime());
        taskAdapter.replaceData(task.getJobList());
        readAdapter.replaceData(info.getReadList());
        notReadAdapter.replaceData(info.getNotReadList());
        // The counts are read back from the adapters after replaceData, so they match the rows the
        // lists actually show.
        readTitle.setText("已读 " + readAdapter.getData().size() + "人");
        notReadTitle.setText("未读 " + notReadAdapter.getData().size() + "人");
    }

    /**
     * The check was stored: the row shows its new status and the student's work opens.
     */
    @Override
    public void onDetailCheckLoaded(HomeWorkDetailCheckInfo info) {
        // Rows are matched by stuTaskId, and every row with an equal id gets the new status. The
        // whole list is then redrawn once.
        for (Object row : readAdapter.getData()) {
            HomeWorkDetailInfo.ReadListBean student = (HomeWorkDetailInfo.ReadListBean) row;
            if (info.getStuTaskId().equals(student.getStuTaskId())) {
                student.setSubmitStatusName(info.getSubmitStatusName());
            }
        }
        readAdapter.notifyDataSetChanged();
        // The feedback screen is opened with the ids from the check answer, not from the tapped
        // row.
        Intent intent = new Intent(mContext, JobFeedBackActivity.class);
        intent.putExtra("stuId", info.getStuId());
        intent.putExtra("taskId", info.getTaskId());
        intent.putExtra("stuTaskId", info.getStuTaskId());
        startActivity(intent);
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(BaseApplication.getContext(), errorMsg);
    }

    @Override
    public void loadFail() {
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void loadSuccess() {
    }
}
