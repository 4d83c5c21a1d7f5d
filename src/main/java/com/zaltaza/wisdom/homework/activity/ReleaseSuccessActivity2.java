/*
 * Shows the screen that follows a task release and prepares a SaveTaskInfo for releasing the same
 * task to other classes. initView reads the two Intent extras, copies the course fields, jobs and
 * attachments of the passed list row into the save object, then wires the buttons. The other-class
 * button passes the filled object to ChooseCourseByReleaseOthersActivity and closes this screen,
 * while the title back button and the return button only close it.
 */
package com.zaltaza.wisdom.homework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zaltaza.wisdom.base.BaseCommonActivity;
import com.zaltaza.wisdom.homework.model.HomeWorkHomePageListInfo;
import com.zaltaza.wisdom.homework.model.SaveTaskInfo;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

public class ReleaseSuccessActivity2 extends BaseCommonActivity {
    @BindView(R.id.customTitle)
    CustomPageTitleView customTitle;
    @BindView(R.id.btn_return)
    TextView btnReturn;
    @BindView(R.id.relative_releaseOtherClass)
    RelativeLayout relativeReleaseOtherClass;
    /**
     * Never null after initView, because an empty object is used when the extra is missing;
     * fillTaskInfo and the forward intent therefore always have an object to use.
     */
    private SaveTaskInfo saveTaskInfo;
    /**
     * Stays null unless the caller passed a row, and then fillTaskInfo copies nothing and
     * saveTaskInfo is forwarded unchanged.
     */
    private HomeWorkHomePageListInfo.RowsBean rowsBean;
    private List<SaveTaskInfo.JobListBean> jobList;
    private List<SaveTaskInfo.JobListBean.JobAccessoryListBean> jobAccessoryList;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_releasesuccess;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getIntent().getSerializableExtra("saveTaskInfo") != null) {
            saveTaskInfo = (SaveTaskInfo) getIntent().getSerializableExtra("saveTaskInfo");
        } else {
            saveTaskInfo = new SaveTaskInfo();
        }
        Log.d("uuu", saveTaskInfo.toString());
        if (getIntent().getSerializableExtra("rowsBean") != null) {
            rowsBean = (HomeWorkHomePageListInfo.RowsBean) getIntent().getSerializableExtra("rowsBean");
        }
        jobList = new ArrayList<>();
        // 填充发布任务的数据
        fillTaskInfo();
        bindListeners();
    }

    /**
     * 将列表项的任务信息转移到发布任务实体内
     */
    private void fillTaskInfo() {
        if (saveTaskInfo != null && rowsBean != null) {
            saveTaskInfo.setRecoveryTime(rowsBean.getRecoveryTime());
            saveTaskInfo.setCourseName(rowsBean.getCourseName());
            // Course code and course id are turned into text by concatenating them with an empty
            // string.
            saveTaskInfo.setCourseCode(rowsBean.getCourseCode() + "");
            saveTaskInfo.setReleaseStatus("2");
            saveTaskInfo.setUserId(rowsBean.getUserId());
            saveTaskInfo.setCourseId(rowsBean.getCourseId() + "");
            // Each source job becomes a new JobListBean with its content, type and order number
            // copied. For example, a row with two jobs, the first with three attachments, gives
            // two beans: the first holds three accessory beans and the second holds an empty list.
            for (int i = 0; i < rowsBean.getJobList().size(); i++) {
                SaveTaskInfo.JobListBean taskBean = new SaveTaskInfo.JobListBean();
                taskBean.setContent(rowsBean.getJobList().get(i).getContent());
                taskBean.setType(rowsBean.getJobList().get(i).getType());
                taskBean.setOrderNum(rowsBean.getJobList().get(i).getOrderNum());
                // A new list is made for each job, so attachments never carry over between jobs,
                // and a job whose source list is null or empty still gets an empty, non-null list.
                jobAccessoryList = new ArrayList<>();
                if (rowsBean.getJobList().get(i).getJobAccessoryList() != null && rowsBean.getJobList().get(i).getJobAccessoryList().size() > 0) {
                    for (int j = 0; j < rowsBean.getJobList().get(i).getJobAccessoryList().size(); j++) {
                        if (rowsBean.getJobList().get(i).getJobAccessoryList() != null && rowsBean.getJobList().get(i).getJobAccessoryList().size() > 0) {
                            SaveTaskInfo.JobListBean.JobAccessoryListBean bean = new SaveTaskInfo.JobListBean.JobAccessoryListBean();
                            // Each copied attachment gets transfer status 2 along with the source
                            // name, type and URL.
                            bean.setTransferStatus(2);
                            bean.setName(rowsBean.getJobList().get(i).getJobAccessoryList().get(j).getName());
                            bean.setAccessoryType(rowsBean.getJobList().get(i).getJobAccessoryList().get(j).getAccessoryType());
                            bean.setAccessoryUrl(rowsBean.getJobList().get(i).getJobAccessoryList().get(j).getAccessoryUrl());
                            jobAccessoryList.add(bean);
                        }
                    }
                }
                taskBean.setJobAccessoryList(jobAccessoryList);
                jobList.add(taskBean);
            }
            // The job list is set only when a row was passed, so an empty row job list gives an
            // empty, non-null list.
            saveTaskInfo.setJobList(jobList);
        }
    }

    private void bindListeners() {
        customTitle.setOnLeftClickListener(new CustomPageTitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        btnReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        relativeReleaseOtherClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after the start keeps this screen off the back stack once the user
                // goes on.
                Intent intent = new Intent(mContext, ChooseCourseByReleaseOthersActivity.class);
                intent.putExtra("saveTaskInfo", saveTaskInfo);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
