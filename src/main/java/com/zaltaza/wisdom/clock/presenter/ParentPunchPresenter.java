/*
 * Serves ParentPunchView with two requests: the page of activities the parent has joined, and the
 * punch state of one student in one activity. Both run on an RxJava IO thread and report on the
 * Android main thread. List failures go to showError and state failures to showMessage, so the
 * view can tell them apart by which method is called. Each call overwrites mSubscription, so if
 * both are in flight the field refers only to the later one.
 */
package com.zaltaza.wisdom.clock.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.clock.api.ParentPunchApi;
import com.zaltaza.wisdom.clock.model.IParentPunch;
import com.zaltaza.wisdom.clock.model.ParentJoinActivity;
import com.zaltaza.wisdom.clock.model.ParentPunchState;
import com.zaltaza.wisdom.clock.view.ParentPunchView;

import rx.Subscriber;

public class ParentPunchPresenter extends BasePresenterIml<ParentPunchView> implements IParentPunch {
    /**
     * Initialised at construction, after the BasePresenterIml constructor, so it relies on
     * mRetrofitClient being set by then.
     */
    ParentPunchApi api = mRetrofitClient.createService(ParentPunchApi.class);

    /**
     * page and pageSize are forwarded as given, with no range check here.
     */
    @Override
    public void getParentJoinActivity(String userId, String token, int page, int pageSize) {
        mSubscription = api.getParentJoinActivity(userId,token,page,pageSize)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // An unchecked cast of the raw Subscriber's item. The data reaches
                        // showJoinActivity without any status in the response being checked here.
                        handleResponse((BaseResponse<ParentJoinActivity>) o);
                    }

                    public void handleResponse(BaseResponse<ParentJoinActivity> o) {
                            mView.showJoinActivity(o.getData());
                    }
                });
    }
    @Override
    public void getParentPunchState(String userId, String token, String activityId, String studentId) {
        // activityId and studentId are forwarded unchanged; an empty or null id is not rejected
        // here.
        mSubscription = api.getParentPunchState(userId,token,activityId,studentId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<ParentPunchState>) o);
                    }

                    public void handleResponse(BaseResponse<ParentPunchState> o) {
                            mView.showPunchState(o.getData());
                    }
                });
    }
}
