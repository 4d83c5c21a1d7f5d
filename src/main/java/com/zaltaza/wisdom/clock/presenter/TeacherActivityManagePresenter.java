/*
 * getManageData runs its request on an RxJava IO thread. Back on the Android main thread, it
 * passes the response's data to showActivities or an error's message to showError. Each call
 * replaces the inherited mSubscription.
 */
package com.zaltaza.wisdom.clock.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.clock.api.TeacherPunchApi;
import com.zaltaza.wisdom.clock.model.ITeacherActivityManage;
import com.zaltaza.wisdom.clock.model.TeacherActivityManageModel;
import com.zaltaza.wisdom.clock.view.TeacherActivityManageView;

import rx.Subscriber;

/**
 * Loads the ranking of the activity given by activityId and passes it to showActivities.
 */
public class TeacherActivityManagePresenter extends BasePresenterIml<TeacherActivityManageView> implements ITeacherActivityManage {
    /**
     * Initialised at construction, after the BasePresenterIml constructor, which must already have
     * set mRetrofitClient.
     */
    TeacherPunchApi api = mRetrofitClient.createService(TeacherPunchApi.class);

    @Override
    public void getManageData(String activityId, String dayType, String token) {
        // dayType is a String forwarded unchanged; no value is checked or defaulted here.
        mSubscription = api.getManageData(activityId,dayType,token)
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
                        // The cast is unchecked; type erasure means a response of another data
                        // type would fail only where the view reads it.
                        handleResponse((BaseResponse<TeacherActivityManageModel>)o);
                    }

                    public void handleResponse(BaseResponse<TeacherActivityManageModel> o) {
                        mView.showActivities(o.getData());
                    }
                });
    }
}
