/*
 * Loads one student's submitted homework, identified by the stuId, taskId and stuTaskId extras,
 * and lists each job with its attachments through JobFeedBackAdapter. Tapping an attachment opens
 * it directly, except for a video. A video first goes to the presenter's videoTransfer, and
 * showFeedBackTask opens it with the transcoded link. userId is read once in initView and reused
 * for the load and for every transcode request.
 */
package com.zaltaza.wisdom.homework.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.homework.adapter.JobFeedBackAdapter;
import com.zaltaza.wisdom.homework.adapter.JobFeedBackItemAdapter;
import com.zaltaza.wisdom.homework.model.JobFeedBack;
import com.zaltaza.wisdom.homework.model.ParentWorkMulti;
import com.zaltaza.wisdom.homework.model.TaskEntity;
import com.zaltaza.wisdom.homework.model.TransforEntity;
import com.zaltaza.wisdom.homework.presenter.JobFeedBackPresenter;
import com.zaltaza.wisdom.homework.view.JobFeedBackView;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.ycedu.wisdom.R;

import java.util.ArrayList;

/**
 * 作业回馈: a student's submitted homework, each job with the student's attachments. Extras stuId,
 * taskId, stuTaskId.
 */
public class JobFeedBackActivity extends BaseActivity<JobFeedBackPresenter, JobFeedBackView> implements JobFeedBackView {
    private JobFeedBackAdapter adapter;
    private String userId;

    @NonNull
    @Override
    protected PresenterFactory<JobFeedBackPresenter> getPresenterFactory() {
        return new PresenterFactory<JobFeedBackPresenter>() {
            @NonNull
            @Override
            public JobFeedBackPresenter create() {
                return new JobFeedBackPresenter();
            }
        };
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_job_feedback;
    }

    @Override
    public void initView() {
        // Defaults to an empty string when nothing is stored.
        userId = (String) SPUtils.get(mContext, "userId", "");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new JobFeedBackAdapter(new ArrayList());
        // The click listener is installed before the adapter is attached, so the first bound rows
        // already have it.
        adapter.setAccessoryClickListener(new JobFeedBackAdapter.OnAccessoryClickListener() {
            @Override
            public void onAccessoryClick(View view, TaskEntity taskEntity, int position) {
                // For a video, the entity and a null view go along with the transcode request.
                // showFeedBackTask later receives a TaskEntity and a view and opens that entity.
                // Every other type opens right away with its stored URL.
                if (taskEntity.getAccessoryType() == ParentWorkMulti.TYPE_VIDEO) {
                    mPresenter.videoTransfer(userId, TokenUtils.getToken(), taskEntity.getAccessoryUrl(), taskEntity, null);
                } else {
                    JobFeedBackItemAdapter.openAccessory(mContext, taskEntity, taskEntity.getAccessoryUrl());
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // The extras are read as strings; a missing or non-string extra is sent as null.
        mPresenter.getJobFeedBack(userId, TokenUtils.getToken(), getIntent().getStringExtra("stuId"),
                getIntent().getStringExtra("taskId"), getIntent().getStringExtra("stuTaskId"));
    }

    @Override
    public void showFeedBack(JobFeedBack info) {
        // A null answer leaves the footer and the list unchanged.
        if (info == null) {
            return;
        }
        // The footer reads "<stuName>的作业(<submitStatusName>)".
        adapter.setFooterText(info.getStuName() + "的作业(" + info.getSubmitStatusName() + ")");
        adapter.replaceData(info.getJobList());
    }

    /** A video was transcoded: it plays from its transcoded link. */
    @Override
    public void showFeedBackTask(TransforEntity transforEntity, TaskEntity taskEntity, ImageView rivJobFeedback) {
        // Opens the entity with the transcoded link from the answer instead of the URL stored on
        // taskEntity.
        JobFeedBackItemAdapter.openAccessory(mContext, taskEntity, transforEntity.getAccessoryUrl());
    }

    @Override
    public void showFeedBackToast(String msg) {
        ToastUtils.showShort(BaseApplication.getContext(), msg);
    }

    @Override
    public void showFeedBackError(String msg) {
        ToastUtils.showShort(BaseApplication.getContext(), msg);
    }

    @Override
    public void showError(String errorMsg) {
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
