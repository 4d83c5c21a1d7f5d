/*
 * Shows a parent the homework items of one task for one child, and lets the parent submit the task
 * or dismiss a tips banner. initView reads the task id, student id, clicked position and read
 * status from the launching Intent. It posts a read event when the notice was unread, builds the
 * views and asks the presenter for the task detail. The presenter answers through the
 * ParentWorkListView callbacks: showStudentTask fills the header and the adapter and stores
 * closeStatus and stuTaskId, which the submit, hint and item-click actions reuse later. After a
 * successful submit, or when the detail screen returns RESULT_OK, the detail is requested again so
 * the list shows the new state.
 */
package com.zaltaza.wisdom.homework.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.homework.adapter.ParentWorkListAdapter;
import com.zaltaza.wisdom.homework.model.JobListBean;
import com.zaltaza.wisdom.homework.model.ReadStatusEvent;
import com.zaltaza.wisdom.homework.model.StudentTask;
import com.zaltaza.wisdom.homework.presenter.ParentWorkListPresenter;
import com.zaltaza.wisdom.homework.view.ParentWorkListView;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ParentWorkListActivity
        extends BaseActivity<ParentWorkListPresenter, ParentWorkListView>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, ParentWorkListView {

    /**
     * 学生id
     */
    public static final String stuIdExtra = "stuId";
    /**
     * 任务id
     */
    public static final String taskIdExtra = "taskId";
    /**
     * 已读 or 未读 状态
     */
    public static final String readStatusExtra = "readStatus";
    /**
     * item点击位置
     */
    public static final String clickPositionExtra = "clickPosition";
    @BindView(R.id.customTitle)
    CustomPageTitleView customTitle;
    /**
     * Lives inside headerView and is looked up in initHeaderView, not by the view binder, so it
     * stays null until initHeaderView runs.
     */
    TextView nameText;
    TextView endDateText;
    @BindView(R.id.iv_tipsClose)
    ImageView ivTipsClose;
    @BindView(R.id.rl_tips)
    RelativeLayout rlTips;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ParentWorkListAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initRecyclerView, and onItemClick indexes
     * into this field.
     */
    private List<JobListBean> jobList;
    //作业是否已截止
    private int closeStatus;
    //学生任务id
    private String stuTaskId;
    //当前用户id
    private String userId;
    //任务id
    private String taskId;
    //孩子学生的id
    private String stuId;
    //点击的位置
    private int clickPosition;
    //消息是否已读
    private int readStatus;
    /**
     * Inflated once and added to the adapter as a header, so the task name and deadline scroll
     * with the rows.
     */
    private View headerView;

    /**
     * These progress, success, failure and generic error callbacks are empty, so this screen shows
     * no feedback for them; feedback comes from the task-specific callbacks further down.
     */
    @Override
    public void showProgressDialog() {
    }

    @Override
    public void loadSuccess() {
    }

    @Override
    public void loadFail() {
    }

    @Override
    public void showError(String message) {
    }

    @NonNull
    @Override
    protected PresenterFactory<ParentWorkListPresenter> getPresenterFactory() {
        // Supplies the presenter that this class uses as mPresenter; each create call builds a new
        // ParentWorkListPresenter.
        return new PresenterFactory<ParentWorkListPresenter>() {
            @NonNull
            @Override
            public ParentWorkListPresenter create() {
                return new ParentWorkListPresenter();
            }
        };
    }

    @Override
    public void initView() {

        // Falls back to an empty string when no user id is stored, and that empty id is then
        // passed to every presenter call.
        userId = (String) SPUtils.get(mContext, "userId", "");
        Intent intent = getIntent();
        if (intent != null) {
            taskId = intent.getStringExtra(taskIdExtra);
            stuId = intent.getStringExtra(stuIdExtra);
            clickPosition = intent.getIntExtra(clickPositionExtra, 0);
            // An absent extra defaults to 1 (read), so the event below is posted only when the
            // caller explicitly passes 0.
            readStatus = intent.getIntExtra(readStatusExtra, 1);
        }
        if (readStatus == 0) {
            // Tells subscribers that the row at clickPosition is now read; for example, launching
            // with readStatus 0 and clickPosition 3 posts ReadStatusEvent(3, 1).
            EventBus.getDefault().post(new ReadStatusEvent(clickPosition, 1));
        }
        customTitle.setRightTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        customTitle.setRightTextDrawable(R.drawable.shape_title_right);
        // The submit action stays hidden until updateHeader decides from the loaded task whether
        // it may show.
        customTitle.setRightVisibility(View.GONE);
        initRefreshLayout();
        // The header must exist before initRecyclerView adds it to the adapter, and the adapter
        // must exist before initListeners registers the item click, so these calls keep this
        // order, with the network load last.
        initHeaderView();
        initRecyclerView();
        initEmptyView(recyclerView);
        initListeners();
        loadTaskDetail();
    }

    private void initHeaderView() {
        headerView = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_header_parent_work_list, null);
        nameText = headerView.findViewById(R.id.tv_name);
        endDateText = headerView.findViewById(R.id.tv_endDate);
    }

    private void initListeners() {
        customTitle.setOnLeftClickListener(new CustomPageTitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        customTitle.setOnRightClickListener(new CustomPageTitleView.OnRightClickListener() {
            @Override
            public void onRightClick() {
                // Uses stuTaskId, which is set only after showStudentTask received a task; the
                // button becomes visible only in updateHeader, after that value is assigned.
                mPresenter.submitTask(userId, TokenUtils.getToken(), taskId, stuTaskId);
            }
        });
        adapter.setOnItemClickListener(this);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.refreshColor));
        // Swipe-to-refresh is switched off, so onRefresh, which is empty, is never reached through
        // the gesture.
        refreshLayout.setEnabled(false);
    }

    private void initRecyclerView() {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        jobList = new ArrayList<>();
        adapter = new ParentWorkListAdapter(jobList);
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(headerView);
    }

    /**
     * 获取任务详情
     */
    private void loadTaskDetail() {
        // The result arrives asynchronously through showStudentTask or showTaskError.
        mPresenter.getTaskNoticeDetail(userId, TokenUtils.getToken(), taskId, stuId);
    }

    /**
     * 填充任务详情
     *
     * @param task 任务
     */
    @Override
    public void showStudentTask(StudentTask task) {
        // Null data, a null job list or an empty one all clear the rows and show the empty view;
        // the header, the title action and the stored stuTaskId keep their previous values.
        if (task == null || task.getStudentTask() == null
                || task.getStudentTask().getJobList() == null
                || task.getStudentTask().getJobList().size() <= 0) {
            adapter.replaceData(new ArrayList<JobListBean>());
            adapter.setEmptyView(notDataView);
            return;
        }
        StudentTask.StudentTaskBean studentTask = task.getStudentTask();
        updateHeader(studentTask);
        closeStatus = studentTask.getCloseStatus();
        stuTaskId = studentTask.getStuTaskId();
        // The adapter flags are set before replaceData so that the rows are drawn with the current
        // close and submit state.
        adapter.setCloseStatus(closeStatus);
        adapter.setSubmitStatus(studentTask.getSubmitStatus());
        adapter.replaceData(studentTask.getJobList());
    }

    @Override
    public void showTaskError(String msg) {
        ToastUtils.showShort(BaseApplication.getContext(), msg);
        // A failed load clears the rows in the same way as an empty result, after the message is
        // shown.
        adapter.replaceData(new ArrayList<JobListBean>());
        adapter.setEmptyView(notDataView);
    }

    @Override
    public void showSubmitSuccess(String msg) {
        ToastUtils.showShort(BaseApplication.getContext(), msg);
        // Reloading the detail lets updateHeader hide the submit action once the server reports
        // the new submit status.
        mPresenter.getTaskNoticeDetail(userId, TokenUtils.getToken(), taskId, stuId);
    }

    @Override
    public void showListNotice(String msg) {
        ToastUtils.showShort(BaseApplication.getContext(), msg);
    }

    @Override
    public void showTipsHidden(String msg) {
        //关闭小提示框
        TranslateAnimation trAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        // Slides the tips box right by its own width while it fades out, each over 500 ms;
        // AnimationSet(true) gives both animations one shared interpolator.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(500);
        trAnimation.setDuration(500);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(trAnimation);
        set.addAnimation(alphaAnimation);
        //开启动画
        rlTips.startAnimation(set);
        rlTips.setVisibility(View.GONE);
    }

    private void updateHeader(StudentTask.StudentTaskBean studentTask) {
        StringBuffer buffer = new StringBuffer();
        // Missing names become empty strings, so the title never contains "null".
        String gradeName = TextUtils.isEmpty(studentTask.getGradeName()) ? ""
                : studentTask.getGradeName();
        String className = TextUtils.isEmpty(studentTask.getClassName()) ? ""
                : studentTask.getClassName();

        // The course is wrapped in parentheses only when present; grade "三年级", class "2班" and
        // course "数学" give "三年级2班(数学)作业通知".
        String courseName = TextUtils.isEmpty(studentTask.getCourseName()) ? ""
                : "(" + studentTask.getCourseName() + ")";

        StringBuffer stringBuffer = buffer.append(gradeName)
                .append(className)
                .append(courseName)
                .append("作业通知");
        nameText.setText(stringBuffer.toString());
        // The recovery time is appended as given, so a null value appears as the text "null".
        endDateText.setText("作业截止日期:" + studentTask.getRecoveryTime());
        int submitStatus = studentTask.getSubmitStatus();
        // A close status of 2 hides both the submit action and the tips. Otherwise a submit status
        // of 1 shows the submit action, and it shows the tips unless the hint status is 2. Any
        // other case hides both.
        if (2 == studentTask.getCloseStatus()) {
            //如果已经关闭
            customTitle.setRightVisibility(View.GONE);
            rlTips.setVisibility(View.GONE);

        } else if (1 == submitStatus) {
            if (2 == studentTask.getHintStatus()) {
                rlTips.setVisibility(View.GONE);
            } else {
                rlTips.setVisibility(View.VISIBLE);
            }
            customTitle.setRightVisibility(View.VISIBLE);

        } else {
            rlTips.setVisibility(View.GONE);
            customTitle.setRightVisibility(View.GONE);
        }
    }

    /**
     * item点击
     *
     * @param adapter  adapter
     * @param view     点击的view
     * @param position 点击的postion
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        JobListBean bean = jobList.get(position);
        // Passes the ids the detail screen needs, and uses request code 0 so that onActivityResult
        // can recognise its return.
        Intent intent = new Intent(mContext, ParentWorkDetailActivity2.class);
        intent.putExtra("closeStatus", closeStatus);
        intent.putExtra("stuTaskId", stuTaskId);
        intent.putExtra("stuId", stuId);
        intent.putExtra("taskId", taskId);
        intent.putExtra("jobId", bean.getId());
        startActivityForResult(intent, 0);
    }

    @OnClick({R.id.iv_tipsClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tipsClose:
                // The hint is updated only after a successful load has supplied stuTaskId; before
                // that, a tap on the close icon does nothing.
                if (!TextUtils.isEmpty(stuTaskId)) {
                    mPresenter.updateHintStatus(userId, TokenUtils.getToken(), taskId, stuTaskId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0 with RESULT_OK from the detail screen triggers a reload, so backing out
        // without a change keeps the current list.
        if (requestCode == 0 && RESULT_OK == resultCode) {
            loadTaskDetail();
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_homework_parent_work_list;
    }
}
