/*
 * Sends homework drafts and edits to the server and reports each outcome to DraftView. All three
 * requests go through one TaskUpdateApi proxy, run on the RxJava io scheduler and call back on the
 * Android main thread. Each one overwrites the shared mSubscription, so the field holds only the
 * latest request. commitUpdateTask and commitUpdateHomeWork target an existing task by taskId and
 * share showUpdateError for failures, while saveHomeWork sends class and course fields and reports
 * to showHomeWorkSaved or showDraftError. On success every path passes the server's msg text, not
 * a data payload, to the view.
 */
package com.zaltaza.wisdom.homework.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.homework.api.TaskUpdateApi;
import com.zaltaza.wisdom.homework.model.IDraftView;
import com.zaltaza.wisdom.homework.view.DraftView;

import rx.Subscriber;

public class DraftPresenter extends BasePresenterIml<DraftView> implements IDraftView {

    /**
     * Despite its name this is the TaskUpdateApi proxy, and it serves both update calls as well as
     * saveTask.
     */
    TaskUpdateApi draftApi = mRetrofitClient.create(TaskUpdateApi.class);

    /**
     * Unlike commitUpdateHomeWork, this goes to updateTaskWithType and also sends type.
     */
    @Override
    public void commitUpdateTask(String userId, String token, int taskId, String recoveryTime, int releaseStatus, String jobList, String type) {
        // Every argument is passed straight through. releaseStatus is an int here but a String in
        // saveHomeWork, so callers supply it differently on the two paths.
        mSubscription = draftApi.updateTaskWithType(userId, token, taskId, recoveryTime, releaseStatus, jobList, type)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showUpdateError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleResponse(baseResponse);
                    }

                    private void handleResponse(BaseResponse baseResponse) {
                        // The raw BaseResponse is read only through getMsg, so the view learns
                        // nothing beyond the server's message.
                        mView.showTaskUpdated(baseResponse.getMsg());
                    }
                });
    }

    @Override
    public void commitUpdateHomeWork(String userId, String token, int taskId, String recoveryTime, int releaseStatus, String jobList) {
        mSubscription = draftApi.updateTask(userId, token, taskId, recoveryTime, releaseStatus, jobList)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // This is the same error sink as commitUpdateTask, so from this callback
                        // alone the view cannot tell which of the two update calls failed.
                        mView.showUpdateError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleResponse(baseResponse);
                    }

                    private void handleResponse(BaseResponse baseResponse) {
                        mView.showHomeWorkUpdated(baseResponse.getMsg());
                    }
                });
    }

    @Override
    public void saveHomeWork(String userId, String token, String classList, String courseId, String courseCode, String courseName, String recoveryTime, String releaseStatus, String jobList) {
        // No taskId is sent here, and every argument, including courseId and releaseStatus,
        // travels as a String.
        mSubscription = draftApi.saveTask(userId, token, classList, courseId, courseCode, courseName, recoveryTime, releaseStatus, jobList)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showDraftError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleResponse(baseResponse);
                    }

                    private void handleResponse(BaseResponse baseResponse) {
                        mView.showHomeWorkSaved(baseResponse.getMsg());
                    }
                });
    }

}
