/*
 * Shows a draft homework's job list, taken from the "JobList" intent extra, and lets the user add,
 * edit, delete and renumber its entries before moving on to ChooseTimeActivity or submitting the
 * list on back press. initView reads the extras and user id, then refreshViews builds the adapter
 * over the draft's job list, and then bindListeners attaches the handlers that use that adapter.
 * Adding and editing happen in EditHomeWorkActivity, opened for a result, and onActivityResult
 * writes what comes back into the same list. A confirmed back press sends the list as JSON through
 * the presenter, and showHomeWorkUpdated then closes the flow and posts HomeWorkUpdateEvent.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.homework.adapter.DraftAdapter;
import com.zaltaza.wisdom.homework.model.HomeWorkHomePageListInfo;
import com.zaltaza.wisdom.homework.model.HomeWorkUpdateEvent;
import com.zaltaza.wisdom.homework.presenter.DraftPresenter;
import com.zaltaza.wisdom.homework.view.DraftView;
import com.zaltaza.wisdom.utils.ActivityCollector;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class DraftActivity extends BaseActivity<DraftPresenter, DraftView> implements DraftView {
    @BindView(R.id.customTitle)
    CustomPageTitleView customTitle;
    @BindView(R.id.homeWork_draft_recyclerView)
    RecyclerView homeWorkDraftRecyclerView;
    @BindView(R.id.homeWork_newHomeWork)
    TextView homeWorkNewHomeWork;
    @BindView(R.id.homeWork_draft_noData)
    RelativeLayout homeWorkDraftNoData;
    /**
     * One request code serves both the add and the edit launches, so onActivityResult tells them
     * apart by resultCode, not by requestCode.
     */
    private int editRequestCode = 1;
    private DraftAdapter draftAdapter;
    private String userId;
    /**
     * The draft being edited; null when the activity was started without a "JobList" extra, in
     * which case no adapter is built and the add and item listeners are never attached.
     */
    private HomeWorkHomePageListInfo.RowsBean homeWorkInfo;
    /**
     * recoveryTime and homeWorkId are copied once at start-up and passed unchanged to
     * commitUpdateHomeWork.
     */
    private String recoveryTime;
    private int homeWorkId;

    @Override
    public void initView() {
        customTitle.setRightTextColor(getResources().getColor(R.color.homeWork_next));
        // Falls back to an empty string when no user id has been stored.
        userId = (String) SPUtils.get(mContext, "userId", "");
        homeWorkInfo = (HomeWorkHomePageListInfo.RowsBean) getIntent().getSerializableExtra("JobList");
        if (homeWorkInfo != null) {
            homeWorkId = homeWorkInfo.getId();
            recoveryTime = homeWorkInfo.getRecoveryTime();
        }
        // refreshViews must run before bindListeners, because the listeners call methods on
        // draftAdapter, which refreshViews creates.
        refreshViews();
        bindListeners();
    }

    @NonNull
    @Override
    protected PresenterFactory<DraftPresenter> getPresenterFactory() {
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

    //刷新view
    private void refreshViews() {
        // The layout manager is set even without a draft, so the empty RecyclerView can still be
        // laid out behind the placeholder.
        homeWorkDraftRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (homeWorkInfo != null) {
            draftAdapter = new DraftAdapter(homeWorkInfo.getJobList());
            homeWorkDraftRecyclerView.setAdapter(draftAdapter);
        }
        //草稿箱首次进来的状态
        if (homeWorkInfo != null) {
            // With a draft present the right title text gets the window_res_sort_checked color and
            // the placeholder is hidden, even when its job list is empty.
            customTitle.setRightTextColor(getResources().getColor(R.color.window_res_sort_checked));
            homeWorkDraftNoData.setVisibility(View.GONE);
        } else {
            // Only reached when homeWorkInfo is null, so the first operand is true and the job
            // list is never read.
            if (homeWorkInfo == null || homeWorkInfo.getJobList().size() > 0) {
                customTitle.setRightTextColor(getResources().getColor(R.color.homeWork_next));
                homeWorkDraftNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    //监听事件
    private void bindListeners() {
        // The left title button goes through onBackPressed, so it gets the same submit dialog as
        // the system back key.
        customTitle.setOnLeftClickListener(new CustomPageTitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                onBackPressed();
            }
        });
        customTitle.setOnRightClickListener(new CustomPageTitleView.OnRightClickListener() {
            @Override
            public void onRightClick() {
                //有作业内容时跳转到选择时间页，否则提示先添加内容
                if (homeWorkInfo != null && homeWorkInfo.getJobList() != null && homeWorkInfo.getJobList().size() > 0) {

                    Intent intent = new Intent(mContext, ChooseTimeActivity.class);
                    intent.putExtra("classBean", homeWorkInfo);
                    startActivity(intent);

                } else if (homeWorkInfo == null || homeWorkInfo.getJobList() == null || homeWorkInfo.getJobList().size() == 0) {
                    ToastUtils.showShort(mContext, "请添加作业内容后再点击下一步");
                }
            }
        });
        if (homeWorkInfo != null) {
            homeWorkNewHomeWork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //添加作业
                    if (draftAdapter.getItemCount() < 10) {
                        Intent intent = new Intent(mContext, EditHomeWorkActivity.class);
                        //blank=2 表示从草稿页面中的新增按钮进入编辑页
                        intent.putExtra("blank", 2);
                        startActivityForResult(intent, editRequestCode);
                    } else {
                        ToastUtils.showShort(mContext, "最多添加10条任务");
                    }
                }
            });
        }
        if (homeWorkInfo != null) {
            draftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = null;
                    switch (view.getId()) {
                        case R.id.homwWork_draft_delete:
                            // Removes through the adapter's list and renumbers through
                            // homeWorkInfo's list, which the adapter was built on; deleting the
                            // second of three entries leaves orderNum values 1 and 2.
                            draftAdapter.getData().remove(position);
                            for (int i = 0; i < homeWorkInfo.getJobList().size(); i++) {
                                homeWorkInfo.getJobList().get(i).setOrderNum(i + 1);
                            }
                            draftAdapter.notifyDataSetChanged();
                            // After a delete the title color and placeholder follow the new size,
                            // so removing the last entry brings the placeholder back and sets the
                            // homeWork_next color.
                            if (homeWorkInfo.getJobList() != null && homeWorkInfo.getJobList().size() > 0) {
                                customTitle.setRightTextColor(getResources().getColor(R.color.window_res_sort_checked));
                                homeWorkDraftNoData.setVisibility(View.GONE);
                            } else if (homeWorkInfo.getJobList() == null || homeWorkInfo.getJobList().size() == 0) {
                                customTitle.setRightTextColor(getResources().getColor(R.color.homeWork_next));
                                homeWorkDraftNoData.setVisibility(View.VISIBLE);
                            }

                            break;

                        case R.id.homwWork_draft_edit:
                            //blank=3 表示从草稿页面中的列表元素上的编辑按钮进入编辑页
                            intent = new Intent(mContext, EditHomeWorkActivity.class);
                            intent.putExtra("blank", 3);
                            // The edited entry and its index go along so that the resultCode 2
                            // branch can write the changes back to the same slot.
                            intent.putExtra("jobListBean", homeWorkInfo.getJobList().get(position));
                            intent.putExtra("position", position);
                            startActivityForResult(intent, editRequestCode);

                            break;
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 2 means an existing entry was changed: its content, type and accessory list
        // are overwritten in place, keeping its orderNum; data must not be null here.
        if (resultCode == 2) {
            //将返回的数据进行list 的更新
            //新增3 修改2
            String editContext = data.getStringExtra("editString");
            // A missing "position" extra defaults to 0, so the first entry would be the one
            // overwritten.
            int position = data.getIntExtra("position", 0);
            String type = data.getStringExtra("type");
            List<HomeWorkHomePageListInfo.RowsBean.JobListBean.JobAccessoryListBean> jobAccessoryLists = (List<HomeWorkHomePageListInfo.RowsBean.JobListBean.JobAccessoryListBean>) data.getSerializableExtra("jobAccessoryList");
            HomeWorkHomePageListInfo.RowsBean.JobListBean jobListBean = null;
            jobListBean = homeWorkInfo.getJobList().get(position);
            jobListBean.setContent(editContext);
            jobListBean.setType(type);
            jobListBean.setJobAccessoryList(jobAccessoryLists);
            draftAdapter.notifyDataSetChanged();

            if (homeWorkInfo != null) {
                customTitle.setRightTextColor(getResources().getColor(R.color.window_res_sort_checked));
                homeWorkDraftNoData.setVisibility(View.GONE);
            } else {
                if (homeWorkInfo == null || homeWorkInfo.getJobList().size() > 0) {
                    customTitle.setRightTextColor(getResources().getColor(R.color.homeWork_next));
                    homeWorkDraftNoData.setVisibility(View.VISIBLE);
                }
            }
        }
        // resultCode 3 means a new entry: it is built from the returned extras and appended with
        // orderNum size + 1, e.g. 3 existing entries give the new one orderNum 4.
        if (resultCode == 3) {
            //实例化一个javabean 设置进入 jobList 集合中，并进行数据编号
            String editContext = data.getStringExtra("editString");
            HomeWorkHomePageListInfo.RowsBean.JobListBean jobListBean = new HomeWorkHomePageListInfo.RowsBean.JobListBean();
            String type = data.getStringExtra("type");
            List<HomeWorkHomePageListInfo.RowsBean.JobListBean.JobAccessoryListBean> jobAccessoryLists = (List<HomeWorkHomePageListInfo.RowsBean.JobListBean.JobAccessoryListBean>) data.getSerializableExtra("jobAccessoryList");
            jobListBean.setContent(editContext);
            jobListBean.setType(type);
            jobListBean.setJobAccessoryList(jobAccessoryLists);
            jobListBean.setOrderNum(homeWorkInfo.getJobList().size() + 1);
            homeWorkInfo.getJobList().add(jobListBean);
            draftAdapter.notifyDataSetChanged();

            if (homeWorkInfo != null) {
                customTitle.setRightTextColor(getResources().getColor(R.color.window_res_sort_checked));
                homeWorkDraftNoData.setVisibility(View.GONE);
            } else {
                if (homeWorkInfo == null || homeWorkInfo.getJobList().size() > 0) {
                    customTitle.setRightTextColor(getResources().getColor(R.color.homeWork_next));
                    homeWorkDraftNoData.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    @Override
    public void showHomeWorkUpdated(String data) {
        // On a successful update the toast is shown, the flow is closed, and HomeWorkUpdateEvent
        // is posted so that EventBus subscribers can react.
        ToastUtils.showShort(BaseApplication.getContext(), data);
        exitFlow();
        HomeWorkUpdateEvent homeWorkUpdateEvent = new HomeWorkUpdateEvent();
        EventBus.getDefault().post(homeWorkUpdateEvent);
    }

    @Override
    public void loadSuccess() {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void showTaskUpdated(String data) {

    }

    @Override
    public void showDraftContent(String data) {

    }

    @Override
    public void showUpdateError(String data) {
        // On failure only a toast is shown and the activity stays open, so the user can retry from
        // the back dialog.
        ToastUtils.showShort(BaseApplication.getContext(), data);
    }

    @Override
    public void showHomeWorkSaved(String data) {

    }

    @Override
    public void showDraftError(String data) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void showError(String msg) {

    }


    @Override
    public void onBackPressed() {
        Dialog dialog;
        //有作业内容时询问是否提交更新，否则直接退出
        if (homeWorkInfo == null || homeWorkInfo.getJobList() == null||homeWorkInfo.getJobList().size() == 0) {
            exitFlow();
        } else {
            if (homeWorkInfo.getJobList() != null && homeWorkInfo.getJobList().size() > 0) {
                // Renumbering just before serialization guarantees the JSON carries consecutive
                // orderNum values 1..n, whatever edits happened before.
                for (int i = 0; i < homeWorkInfo.getJobList().size(); i++) {
                    homeWorkInfo.getJobList().get(i).setOrderNum(i + 1);
                }
                Gson gson = new Gson();

                // The JSON is taken when the dialog opens; it is final so the confirm listener can
                // capture it.
                final String jsonJobList = gson.toJson(homeWorkInfo.getJobList());
                View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_whethertosend, null);
                dialog = new AlertDialog.Builder(this).create();
                // The dialog is shown only while the activity is not finishing; its content view
                // and size are applied after show().
                if (!DraftActivity.this.isFinishing()) {
                    dialog.show();
                }
                dialog.setContentView(view);
                dialog.setCancelable(true);
                Display display = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                // Sizes the dialog from the display, e.g. a 1080x1920 display gives 972 pixels
                // wide by 576 high.
                params.height = (int) (display.getHeight() * 0.3);
                params.width = (int) (display.getWidth() * 0.9);
                dialog.getWindow().setAttributes(params);
                view.findViewById(R.id.homeWork_dialog_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm dismisses the dialog and sends the update; the reply comes back
                        // through showHomeWorkUpdated or showUpdateError.
                        dialog.dismiss();
                        //提交更新的内容，需要 homeworkId 和 recoveryTime
                        mPresenter.commitUpdateHomeWork(userId, TokenUtils.getToken(), homeWorkId, recoveryTime, 1, jsonJobList);
                    }
                });
                TextView cancel = view.findViewById(R.id.homeWork_dialog_cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Cancel finishes only this activity, without the ActivityCollector call
                        // that exitFlow makes.
                        finish();
                    }
                });

            }
        }
    }

    /**
     * Shared exit used by an empty back press and by a successful update: it calls
     * ActivityCollector.removeActivity for ChooseTimeActivity and then finishes this activity.
     */
    private void exitFlow() {
        ActivityCollector.removeActivity(ChooseTimeActivity.class);
        finish();
    }
}
