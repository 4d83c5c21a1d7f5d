/*
 * Loads one homework task's detail and the check result for one student's submission, and pushes
 * both to HomeWorkDetailView. Both requests use the same TeacherTaskDetailApi proxy, run on the io
 * scheduler, call back on the main thread and report failures to showError. They write the same
 * mSubscription field, so starting the second request replaces the reference to the first without
 * unsubscribing it.
 */
package com.zaltaza.wisdom.homework.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.homework.api.TeacherTaskDetailApi;
import com.zaltaza.wisdom.homework.model.HomeWorkDetailCheckInfo;
import com.zaltaza.wisdom.homework.model.HomeWorkDetailInfo;
import com.zaltaza.wisdom.homework.model.IHomeWorkDetail;
import com.zaltaza.wisdom.homework.model.IHomeWorkDetailCheck;
import com.zaltaza.wisdom.homework.view.HomeWorkDetailView;

import rx.Subscriber;

public class HomeWorkDetailPresenter extends BasePresenterIml<HomeWorkDetailView> implements IHomeWorkDetail, IHomeWorkDetailCheck {

    /**
     * A single proxy serves both interfaces this class implements.
     */
    TeacherTaskDetailApi homeWorkDetailApi = mRetrofitClient.create(TeacherTaskDetailApi.class);

    @Override
    public void getHomeWorkDetailInfo(String userId, String token, String taskId) {
        mSubscription = homeWorkDetailApi.getTeacherTaskDetail(userId, token, taskId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<HomeWorkDetailInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<HomeWorkDetailInfo> response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseResponse<HomeWorkDetailInfo> response) {
                        mView.showHomeWorkDetail(response.getData());
                    }
                });
    }

    @Override
    public void getHomeWorkDetailCheckInfo(String userId, String token, String stuTaskId, String isFinshTask, String taskCategory) {
        // stuTaskId, isFinshTask and taskCategory are forwarded as strings exactly as given, and
        // the presenter does not check them.
        mSubscription = homeWorkDetailApi.checkStuTask(userId, token, stuTaskId, isFinshTask, taskCategory)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<HomeWorkDetailCheckInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // This shares showError with getHomeWorkDetailInfo, so the view gets the
                        // same message path whichever request failed.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<HomeWorkDetailCheckInfo> response) {
                        // The data is forwarded inline rather than through a handleResponse
                        // helper, with the same effect as the other handlers.
                        mView.onDetailCheckLoaded(response.getData());
                    }
                });
    }
}
