/*
 * Loads a student's task notice, submits the student's task and hides its hint status, reporting
 * each outcome to ParentWorkListView. The three requests share one JobApi proxy, run on the io
 * scheduler and deliver on the Android main thread. Each one overwrites mSubscription, so calling
 * submitTask or updateHintStatus while the notice is loading replaces the reference to that load
 * without unsubscribing it. The submit and hint successes pass the server's msg, and the notice
 * passes its StudentTask data.
 */
package com.zaltaza.wisdom.homework.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.homework.api.JobApi;
import com.zaltaza.wisdom.homework.model.IParentWorkList;
import com.zaltaza.wisdom.homework.model.StudentTask;
import com.zaltaza.wisdom.homework.view.ParentWorkListView;

import rx.Subscriber;

public class ParentWorkListPresenter extends BasePresenterIml<ParentWorkListView> implements IParentWorkList {

    /**
     * This proxy has the same API type as in ParentWorkDetailPresenter, but it is a separate
     * instance owned by this presenter.
     */
    JobApi jobApi = mRetrofitClient.create(JobApi.class);

    @Override
    public void getTaskNoticeDetail(String userId, String token, String taskId, String stuId) {
        mSubscription = jobApi.getTaskNoticeDetail(userId, token, taskId, stuId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<StudentTask>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Notice failures go to showTaskError, while submit failures use
                        // showListNotice.
                        mView.showTaskError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<StudentTask> baseResponse) {
                        handleResponse(baseResponse);
                    }

                    private void handleResponse(BaseResponse<StudentTask> response) {
                        mView.showStudentTask(response.getData());
                    }
                });
    }

    @Override
    public void submitTask(String userId, String token, String taskId, String stuTaskId) {
        // The submit call sends only taskId and stuTaskId along with the credentials, and no
        // attachment data.
        mSubscription = jobApi.submitStuTask(userId, token, taskId, stuTaskId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showListNotice(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        handleResponse(baseResponse);
                    }

                    private void handleResponse(BaseResponse<String> response) {
                        mView.showSubmitSuccess(response.getMsg());
                    }
                });
    }

    @Override
    public void updateHintStatus(String userId, String token, String taskId, String stuTaskId) {
        mSubscription = jobApi.hideStuTaskHintStatus(userId, token, taskId, stuTaskId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures of this call produce no view callback; only a success reaches
                    // showTipsHidden.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        handleResponse(baseResponse);
                    }

                    private void handleResponse(BaseResponse<String> response) {
                        // Only msg is passed on, and no other field of the response is checked
                        // before showTipsHidden is called.
                        mView.showTipsHidden(response.getMsg());
                    }
                });
    }
}
