/*
 * Shows the jobs drafted for a new homework task and lets the user add, edit and delete them, then
 * either move on to choosing a time or save them as a draft. initView unpacks the SaveTaskInfo
 * extra into fields, setupRecyclerView builds the adapter over jobList, and setListeners then
 * registers on that adapter, so the two calls must keep this order. jobList is the shared working
 * list: onActivityResult changes it in place with what the editor page returns. Both the Next
 * handler and the back handler renumber orderNum from 1 before the list leaves the page. A
 * successful save through DraftPresenter ends in showHomeWorkSaved, which closes the publishing
 * pages.
 */
package com.zaltaza.wisdom.homework.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.homework.adapter.DraftForNewJobAdapter;
import com.zaltaza.wisdom.homework.model.HomeWorkUpdateEvent;
import com.zaltaza.wisdom.homework.model.SaveTaskInfo;
import com.zaltaza.wisdom.homework.presenter.DraftPresenter;
import com.zaltaza.wisdom.homework.view.DraftView;
import com.zaltaza.wisdom.utils.ActivityCollector;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 草稿
 */
public class DraftForNewJobActivity extends BaseActivity<DraftPresenter, DraftView> implements DraftView {

    /**
     * The left click acts as back. The right click is Next. The right text colour is
     * window_res_sort_checked while jobs exist and homeWork_next when there are none.
     */
    @BindView(R.id.customTitle)
    CustomPageTitleView customTitle;
    @BindView(R.id.homeWork_draft_recyclerView)
    RecyclerView homeWorkDraftRecyclerView;
    @BindView(R.id.homeWork_newHomeWork)
    TextView homeWorkNewHomeWork;
    /**
     * Empty-state view, shown whenever jobList holds no job.
     */
    @BindView(R.id.homeWork_draft_noData)
    RelativeLayout homeWorkDraftNoData;
    private String courseId;
    private String courseName;
    /**
     * Request code for both editor launches. onActivityResult tells the results apart by
     * resultCode alone: 2 for an edited job, 3 for a new one.
     */
    private int requestCode = 1;
    /**
     * Classes of the task; initView replaces a null list with an empty one. It is only serialized
     * to JSON when the draft is saved.
     */
    private List<SaveTaskInfo.ClassListBean> classList;
    /**
     * Working list of jobs shown by the adapter; every add, edit and delete changes this list.
     */
    private List<SaveTaskInfo.JobListBean> jobList;
    private DraftForNewJobAdapter adapter;
    private String courseCode;
    private String userId;
    /**
     * Local time of the back press in yyyy-MM-dd HH:mm:ss form, sent with the draft.
     */
    private String sendTime;
    /**
     * Save-or-leave prompt built on each back press while jobs exist; its button handlers dismiss
     * it through this field.
     */
    private Dialog confirmDialog;
    private SaveTaskInfo.JobListBean selectedJob;
    /**
     * Task received from the previous page. The Next handler writes jobList back into it and
     * forwards it.
     */
    private SaveTaskInfo saveTaskInfo;


    @NonNull
    @Override
    protected PresenterFactory<DraftPresenter> getPresenterFactory() {
        // Builds the DraftPresenter whose saveHomeWork the confirm button calls through
        // mPresenter.
        return new PresenterFactory<DraftPresenter>() {
            @NonNull
            @Override
            public DraftPresenter create() {
                return new DraftPresenter();
            }
        };
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_draft;
    }


    @Override
    public void initView() {
        // User id read from SPUtils under "userId"; it is sent with the saved draft.
        userId = (String) SPUtils.get(mContext, "userId", "");
        // The empty-state view starts out visible. setupRecyclerView hides it for a task that
        // already holds jobs; afterwards the delete handler and the edit/add results change it.
        homeWorkDraftNoData.setVisibility(View.VISIBLE);
        //获取数据
        Intent intent = getIntent();
        if (intent != null) {
            // The whole task comes as one serializable extra; its course fields and lists are
            // copied out below.
            saveTaskInfo = (SaveTaskInfo) intent.getSerializableExtra("saveTaskInfo");
            courseName = saveTaskInfo.getCourseName();//课程名称
            courseId = saveTaskInfo.getCourseId();//课程id
            courseCode = saveTaskInfo.getCourseCode();//课程编号
            classList = saveTaskInfo.getClassList();
            jobList = saveTaskInfo.getJobList();
            // Swaps a missing list for an empty one, so later size(), add and JSON calls have a
            // list to act on.
            if (jobList == null || jobList.size() == 0) {
                jobList = new ArrayList<>();
            }

            if (classList == null || classList.size() == 0) {
                classList = new ArrayList<>();
            }
        }
        setupRecyclerView();
        setListeners();
    }

    private void setupRecyclerView() {
        homeWorkDraftRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built even when jobList is null, because setListeners registers the row
        // listener on it.
        adapter = new DraftForNewJobAdapter(jobList);
        if (jobList != null) {
            homeWorkDraftRecyclerView.setAdapter(adapter);
        }
        // The colour of the title's right-hand text and the empty-state view show whether there
        // is at least one job to carry forward.
        if (jobList != null && jobList.size() > 0) {
            customTitle.setRightTextColor(getResources().getColor(R.color.window_res_sort_checked));
            homeWorkDraftNoData.setVisibility(View.GONE);
        } else if (jobList == null || jobList.size() == 0) {
            customTitle.setRightTextColor(getResources().getColor(R.color.homeWork_next));
        }
    }

    /**
     * Wires the title, the add button and the row buttons; it reads adapter, so it must run after
     * setupRecyclerView.
     */
    private void setListeners() {
        customTitle.setOnLeftClickListener(new CustomPageTitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                onBackPressed();
            }
        });

        customTitle.setOnRightClickListener(new CustomPageTitleView.OnRightClickListener() {
            @Override
            public void onRightClick() {

                // Moving on needs both a task and at least one job; otherwise the same toast is
                // shown and the page stays.
                if (saveTaskInfo != null) {
                    if (jobList != null && jobList.size() > 0) {
                        //重新按照顺序生成排序序号赋值
                        for (int i = 0; i < jobList.size(); i++) {
                            // Positions decide the order. For example, after edits leave jobs in
                            // positions 0, 1 and 2, they get orderNum 1, 2 and 3.
                            jobList.get(i).setOrderNum(i + 1);
                        }
                        // Stores the working list in the task so the next page receives the
                        // current jobs.
                        saveTaskInfo.setJobList(jobList);
                        Intent intent = new Intent(mContext, ChooseTimeForNewJobActivity.class);
                        //jobAccessoryList为空时赋值为空列表
                        for (int i = 0; i < saveTaskInfo.getJobList().size(); i++) {
                            if (saveTaskInfo.getJobList().get(i).getJobAccessoryList() == null || saveTaskInfo.getJobList().get(i).getJobAccessoryList().size() == 0) {
                                // A job with a null or empty accessory list gets a fresh empty
                                // list, so the next page never receives null there.
                                saveTaskInfo.getJobList().get(i).setJobAccessoryList(new ArrayList<>());
                            }
                        }
                        intent.putExtra("saveTaskInfo", saveTaskInfo);
                        // This page is not finished, so coming back returns to the same list.
                        startActivity(intent);

                    } else {
                        ToastUtils.showShort(mContext, "\u8bf7\u6dfb\u52a0\u4f5c\u4e1a\u5185\u5bb9\u540e\u518d\u70b9\u51fb\u4e0b\u4e00\u6b65");
                    }
                } else {
                    ToastUtils.showShort(mContext, "\u8bf7\u6dfb\u52a0\u4f5c\u4e1a\u5185\u5bb9\u540e\u518d\u70b9\u51fb\u4e0b\u4e00\u6b65");
                }


            }
        });

        homeWorkNewHomeWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps the draft at ten rows: with 9 rows the editor opens, with 10 only the toast
                // shows.
                if (adapter.getItemCount() < 10) {
                    Intent intent = new Intent(mContext, EditHomeWorkForNewJobActivity.class);
                    // "blank" 2 opens the editor for a new job; its result is handled by the
                    // resultCode 3 branch.
                    intent.putExtra("blank", 2);
                    startActivityForResult(intent, requestCode);
                } else {
                    ToastUtils.showShort(mContext, "\u6700\u591a\u6dfb\u52a010\u6761\u4efb\u52a1");
                }

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.homwWork_draft_edit:
                        Intent intent = new Intent(mContext, EditHomeWorkForNewJobActivity.class);
                        // "blank" 3 opens the editor on an existing job. The index is sent as
                        // "position" and comes back in the resultCode 2 result to find the job
                        // again.
                        intent.putExtra("blank", 3);
                        intent.putExtra("jobList", jobList.get(position));
                        intent.putExtra("position", position);
                        startActivityForResult(intent, requestCode);
                        break;
                    case R.id.homwWork_draft_delete:
                        // Removes the row through the adapter's data. The renumbering and the
                        // check below read jobList, so they see the removal while both refer to
                        // the same list. For example, deleting the middle of three jobs leaves
                        // orderNum 1 and 2.
                        DraftForNewJobActivity.this.adapter.getData().remove(position);
                        //重新按照顺序生成排序序号赋值
                        for (int i = 0; i < jobList.size(); i++) {
                            jobList.get(i).setOrderNum(i + 1);
                        }
                        DraftForNewJobActivity.this.adapter.notifyDataSetChanged();
                        // Refreshes the title colour and empty-state view, since deleting the last
                        // job empties the list.
                        if (jobList != null && jobList.size() > 0) {
                            customTitle.setRightTextColor(getResources().getColor(R.color.window_res_sort_checked));
                            homeWorkDraftNoData.setVisibility(View.GONE);
                        } else if (jobList == null || jobList.size() == 0) {
                            customTitle.setRightTextColor(getResources().getColor(R.color.homeWork_next));
                            homeWorkDraftNoData.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Edited job: content, type and attachments replace those of the job at the returned
        // position; its orderNum is left unchanged.
        if (resultCode == 2) {//编辑草稿箱
            String editString = data.getStringExtra("editString");//作业内容
            // The position defaults to 0 when the extra is absent, which updates the first job.
            int position = data.getIntExtra("position", 0);//位置
            String type = data.getStringExtra("type");//类型
            // The attachments come back as an untyped serializable List and are stored as they
            // are.
            List jobAccessoryList = (List) data.getSerializableExtra("jobAccessoryList");//附件数据集合
            jobList.get(position).setContent(editString);//作业内容
            jobList.get(position).setType(type);//类型
            jobList.get(position).setJobAccessoryList(jobAccessoryList);//数据集合
            adapter.notifyDataSetChanged();
            // Indexing jobList just above means the list has at least one job here, so the
            // empty-state view is hidden.
            if (jobList != null) {//判断草稿箱内是否有任务
                customTitle.setRightTextColor(getResources().getColor(R.color.window_res_sort_checked));
                homeWorkDraftNoData.setVisibility(View.GONE);
            } else if (jobList == null || jobList.size() > 0) {
                customTitle.setRightTextColor(getResources().getColor(R.color.homeWork_next));
                homeWorkDraftNoData.setVisibility(View.VISIBLE);
            }
        }
        // New job: it is built from the editor's content, type and attachments, then appended at
        // the end.
        if (resultCode == 3) {//添加新的草稿箱任务
            String editString = data.getStringExtra("editString");//作业内容
            SaveTaskInfo.JobListBean jobListBean = new SaveTaskInfo.JobListBean();
            String type = data.getStringExtra("type");//类型
            List jobAccessoryList = (List) data.getSerializableExtra("jobAccessoryList");//附件数据集合
            jobListBean.setContent(editString);//作业内容
            jobListBean.setType(type);//类型
            jobListBean.setJobAccessoryList(jobAccessoryList);//数据集合
            // The order number is taken before the add. For example, with two jobs the new one
            // gets orderNum 3.
            jobListBean.setOrderNum(jobList.size() + 1);//生成序号
            jobList.add(jobListBean);//将新任务添加到列表中
            // Hands jobList back to the adapter, so the adapter shows the list that the
            // renumbering and the checks read.
            adapter.replaceData(jobList);
            adapter.notifyDataSetChanged();
            if (jobList != null) {//判断草稿箱内是否有任务
                customTitle.setRightTextColor(getResources().getColor(R.color.window_res_sort_checked));
                homeWorkDraftNoData.setVisibility(View.GONE);
            } else if (jobList == null || jobList.size() > 0) {
                customTitle.setRightTextColor(getResources().getColor(R.color.homeWork_next));
                homeWorkDraftNoData.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void loadSuccess() {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void showError(String errMsg) {

    }


    /**
     * 保存草稿成功返回信息
     */
    @Override
    public void showHomeWorkSaved(String result) {
        // Logs the server message from a successful save.
        Logger.d(result + "=========");
        // Uses the application context because the activity finishes on the next line while the
        // toast is still showing.
        ToastUtils.showShort(BaseApplication.getContext(), result);
        clearTaskAndFinish();
        // Tells EventBus subscribers that homework changed. It is posted after finish() is
        // requested, which does not stop this method.
        org.greenrobot.eventbus.EventBus.getDefault().post(new HomeWorkUpdateEvent());
    }

    @Override
    public void showDraftError(String errMsg) {
        // On a failed save only the toast appears; the page stays open with its jobs so the user
        // can try again.
        ToastUtils.showShort(BaseApplication.getContext(), errMsg);
    }

    @Override
    public void showTaskUpdated(String msg) {

    }

    @Override
    public void showDraftContent(String content) {

    }

    @Override
    public void showHomeWorkUpdated(String msg) {

    }

    @Override
    public void showUpdateError(String msg) {

    }

   /**
    * Does not call super, so the back key leaves only through clearTaskAndFinish or the prompt's
    * buttons. Tapping outside the cancelable prompt only closes it.
    */
   @Override
    public void onBackPressed() {
         //如果草稿箱为空
        if (jobList == null || jobList.size() == 0) {
            // An empty draft is not saved; the publishing pages are closed straight away.
            clearTaskAndFinish();
        }else{
            if (jobList != null && jobList.size() > 0) {//判断草稿箱内是否有任务
                //重新按照顺序生成排序序号赋值
                for (int i = 0; i < jobList.size(); i++) {
                    jobList.get(i).setOrderNum(i + 1);
                }
                // The classes and jobs are turned into JSON now. The confirm button sends these
                // strings, not the lists as they are when it is tapped.
                final String classJson = new Gson().toJson(classList);//班级
                final String jobJson = new Gson().toJson(jobList);//草稿箱中任务列表
                Date date = new Date();//获取保存草稿的时间
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                sendTime = sdf.format(date);
                View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_whethertosend, null);
                confirmDialog = new AlertDialog.Builder(this).create();
                // Shows the dialog only while the activity is not finishing, since a dialog cannot
                // be shown for a finishing activity.
                if (!isFinishing()) {
                    confirmDialog.show();
                }
                // The content is set after show(), because AlertDialog installs its own layout
                // when it is first shown, which would replace a view set earlier.
                confirmDialog.setContentView(view);
                confirmDialog.setCancelable(true);
                //获取屏幕尺寸
                Display display = getWindowManager().getDefaultDisplay();
                //对话框距离屏幕宽高的比例设计
                WindowManager.LayoutParams layoutParams = confirmDialog.getWindow().getAttributes();
                // Sizes the dialog from the screen. For example, a 1080x1920 display gives a width
                // of 972 and a height of 576 pixels.
                layoutParams.height = (int) (display.getHeight() * 0.3);
                layoutParams.width = (int) (display.getWidth() * 0.9);
                confirmDialog.getWindow().setAttributes(layoutParams);
                //保存草稿
                TextView confirm = view.findViewById(R.id.homeWork_dialog_confirm);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After confirm, the page stays open until showHomeWorkSaved finishes it. If
                        // the save fails, showDraftError only shows a toast and the user stays
                        // here.
                        confirmDialog.dismiss();
                        // Sends the draft with the fixed type "1". The result arrives in
                        // showHomeWorkSaved or showDraftError.
                        mPresenter.saveHomeWork(
                                userId,//用户id
                                TokenUtils.getToken(),//token
                                classJson,//班级
                                courseId,//课程id
                                courseCode,//课程编号
                                courseName,//课程名称
                                sendTime,//时间
                                "1",//类型
                                jobJson
                        );
                    }
                });

                TextView cancel = view.findViewById(R.id.homeWork_dialog_cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        // Leaving without saving finishes only this page; unlike
                        // clearTaskAndFinish, the other publishing pages stay open.
                        DraftForNewJobActivity.this.finish();
                    }
                });
            }

        }
    }

    /**
     * 关闭作业发布流程中的相关页面并结束当前页面
     */
    private void clearTaskAndFinish() {
        // Passes each publishing-flow page class to ActivityCollector.removeActivity before
        // finishing this page, so the back stack skips the flow.
        ActivityCollector.removeActivity(ChooseCourseActivity.class);
        ActivityCollector.removeActivity(ChooseTimeForNewJobActivity.class);
        ActivityCollector.removeActivity(ChooseCourseByReleaseOthersActivity.class);
        ActivityCollector.removeActivity(ReleaseTaskActivity.class);
        ActivityCollector.removeActivity(HomeWorkDetailActivity.class);
        finish();

    }

}
