/*
 * Shows the success screen after homework is published, and prepares a copy of that homework so it
 * can be released to another class. initView reads the SaveTaskInfo and RowsBean extras, and
 * fillSaveTaskInfo copies the RowsBean's course data, jobs and attachments into the SaveTaskInfo.
 * Choosing to release to another class passes that SaveTaskInfo to
 * ChooseCourseByReleaseOthersActivity and closes this screen; the other two buttons only close it.
 */
package com.zaltaza.wisdom.homework.activity;

import android.content.Intent;
import android.os.Bundle;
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

public class ReleaseSuccessActivity extends BaseCommonActivity {

  @BindView(R.id.customTitle)
  CustomPageTitleView customTitle;
  @BindView(R.id.relative_releaseOtherClass)
  RelativeLayout relativeReleaseOtherClass;
  @BindView(R.id.btn_return)
  TextView btnReturn;
  private SaveTaskInfo saveTaskInfo;   //需要发布的作业数据
  private HomeWorkHomePageListInfo.RowsBean rowsBean;  //传入的作业数据
  private List<SaveTaskInfo.JobListBean> jobList;
  /**
   * Reassigned to a new list for each job in fillSaveTaskInfo, so the jobs never share one
   * attachment list.
   */
  private List<SaveTaskInfo.JobListBean.JobAccessoryListBean> accessoryList;

  @Override
  public int getLayoutRes() {
    return R.layout.activity_releasesuccess;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    //接收传过来的参数
    saveTaskInfo = (SaveTaskInfo) getIntent().getSerializableExtra("saveTaskInfo");
    rowsBean = (HomeWorkHomePageListInfo.RowsBean) getIntent().getSerializableExtra("rowsBean");
    // A missing extra becomes an empty SaveTaskInfo, so the later putExtra always has an object to
    // pass.
    if (saveTaskInfo == null) saveTaskInfo = new SaveTaskInfo();
    //实例化集合
    jobList = new ArrayList<>();
    //向作业集合赋值
    fillSaveTaskInfo();
    //设置监听
    initListeners();
  }

  /**
   * 重新赋值数据，封装需要传到下一个界面的数据
   */

  private void fillSaveTaskInfo() {
    // Without a rowsBean, saveTaskInfo is left exactly as received and no job list is attached.
    if (saveTaskInfo == null || rowsBean == null) {
      return;
    }
    //给数据赋值
    saveTaskInfo.setRecoveryTime(rowsBean.getRecoveryTime());
    saveTaskInfo.setCourseName(rowsBean.getCourseName());
    // Course code and course id are turned into strings by concatenation with an empty string.
    saveTaskInfo.setCourseCode(rowsBean.getCourseCode() + "");
    // The release status is always set to "2" on the copy.
    saveTaskInfo.setReleaseStatus("2");
    saveTaskInfo.setUserId(rowsBean.getUserId());
    saveTaskInfo.setCourseId(rowsBean.getCourseId() + "");
    //准备重赋值数据
    for (int i = 0; i < rowsBean.getJobList().size(); i++) {
      SaveTaskInfo.JobListBean jobListBean = new SaveTaskInfo.JobListBean();
      jobListBean.setContent(rowsBean.getJobList().get(i).getContent());
      jobListBean.setType(rowsBean.getJobList().get(i).getType());
      jobListBean.setOrderNum(rowsBean.getJobList().get(i).getOrderNum());
      accessoryList = new ArrayList<>();
      if (rowsBean.getJobList().get(i).getJobAccessoryList() != null && rowsBean.getJobList().get(i).getJobAccessoryList().size() > 0) {
        for (int j = 0; j < rowsBean.getJobList().get(i).getJobAccessoryList().size(); j++) {
          if (rowsBean.getJobList().get(i).getJobAccessoryList() != null && rowsBean.getJobList().get(i).getJobAccessoryList().size() > 0) {
            SaveTaskInfo.JobListBean.JobAccessoryListBean jobAccessoryListBean = new SaveTaskInfo.JobListBean.JobAccessoryListBean();
            // Every copied attachment gets transfer status 2, whatever the source attachment's
            // status was.
            jobAccessoryListBean.setTransferStatus(2);
            jobAccessoryListBean.setName(rowsBean.getJobList().get(i).getJobAccessoryList().get(j).getName());
            jobAccessoryListBean.setAccessoryType(rowsBean.getJobList().get(i).getJobAccessoryList().get(j).getAccessoryType());
            jobAccessoryListBean.setAccessoryUrl(rowsBean.getJobList().get(i).getJobAccessoryList().get(j).getAccessoryUrl());
            accessoryList.add(jobAccessoryListBean);
          }
        }
      }
      // A job without attachments receives an empty list rather than null.
      jobListBean.setJobAccessoryList(accessoryList);
      jobList.add(jobListBean);
    }
    saveTaskInfo.setJobList(jobList);
  }

  private void initListeners() {
    //关闭当前界面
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
        Intent chooseCourseByReleaseOthers = new Intent(mContext, ChooseCourseByReleaseOthersActivity.class);
        // The prepared SaveTaskInfo travels as a Serializable extra, the same way it arrived in
        // initView.
        chooseCourseByReleaseOthers.putExtra("saveTaskInfo", saveTaskInfo);
        startActivity(chooseCourseByReleaseOthers);
        // Finishing here means that backing out of the course chooser does not return to this
        // success screen.
        finish();
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}
