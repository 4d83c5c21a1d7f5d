/*
 * Loads a student's task detail as feedback and resolves a video item's transfer result for
 * display in JobFeedBackView. getJobFeedBack goes through StudentTaskDetailApi and tracks its
 * subscription in mSubscription. videoTransfer uses JobApi and keeps no reference to its
 * subscription, so it cannot be reached through that field. Both requests observe on the Android
 * main thread, which lets the view update widgets such as the passed ImageView directly.
 */
package com.zaltaza.wisdom.homework.presenter;

import android.widget.ImageView;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.homework.api.JobApi;
import com.zaltaza.wisdom.homework.api.StudentTaskDetailApi;
import com.zaltaza.wisdom.homework.model.IJobFeedBack;
import com.zaltaza.wisdom.homework.model.JobFeedBack;
import com.zaltaza.wisdom.homework.model.TaskEntity;
import com.zaltaza.wisdom.homework.model.TransforEntity;
import com.zaltaza.wisdom.homework.view.JobFeedBackView;

import rx.Subscriber;

public class JobFeedBackPresenter extends BasePresenterIml<JobFeedBackView> implements IJobFeedBack {

    StudentTaskDetailApi jobFeedBackApi = mRetrofitClient.create(StudentTaskDetailApi.class);
    /**
     * A second proxy for the transfer endpoint, created from the same mRetrofitClient.
     */
    JobApi transferApi = mRetrofitClient.create(JobApi.class);

    @Override
    public void getJobFeedBack(String userId, String token, String stuId, String taskId, String stuTaskId) {
        mSubscription = jobFeedBackApi.getStudentTaskDetail(userId, token, stuId, taskId, stuTaskId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<JobFeedBack>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Load failures go to showFeedBackToast, which is a different sink from
                        // the showFeedBackError used by videoTransfer.
                        mView.showFeedBackToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<JobFeedBack> response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseResponse<JobFeedBack> response) {
                        mView.showFeedBack(response.getData());
                    }
                });
    }


    /**
     * taskEntity and coverImg are final so the anonymous Subscriber can capture them and hand them
     * back with the result. This ties the asynchronous reply to the item that asked for it.
     */
    @Override
    public void videoTransfer(String userId, String token, String itemUuid, final TaskEntity taskEntity, final ImageView coverImg) {
        // The returned Subscription is not assigned anywhere, so this request is not stored in
        // mSubscription and a later getJobFeedBack does not replace it.
        transferApi.transferVideo(userId, token, itemUuid)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<TransforEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showFeedBackError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<TransforEntity> response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseResponse<TransforEntity> response) {
                        mView.showFeedBackTask(response.getData(), taskEntity, coverImg);
                    }
                });
    }
}
