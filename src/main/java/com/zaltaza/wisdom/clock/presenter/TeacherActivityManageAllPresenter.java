/*
 * getAllData runs its request on an RxJava IO thread and reports on the Android main thread. The
 * response's data goes to showAllActivities, and any error's message goes to showError. The call
 * replaces the inherited mSubscription.
 */
package com.zaltaza.wisdom.clock.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.clock.api.TeacherPunchApi;
import com.zaltaza.wisdom.clock.model.ITeacherActivityManageAll;
import com.zaltaza.wisdom.clock.model.TeacherActivityManageAllModel;
import com.zaltaza.wisdom.clock.view.TeacherActivityManageAllView;

import rx.Observer;

/**
 * Loads the day records of one activity and passes them to showAllActivities.
 */
public class TeacherActivityManageAllPresenter extends BasePresenterIml<TeacherActivityManageAllView> implements ITeacherActivityManageAll {
    /**
     * Created during construction, after the BasePresenterIml constructor, so mRetrofitClient must
     * be set by then.
     */
    TeacherPunchApi api = mRetrofitClient.createService(TeacherPunchApi.class);
    @Override
    public void getAllData(String activityId, String token) {
        // activityId comes before token here, and both go to the api in that order, with no
        // userId.
        mSubscription = api.getAllData(activityId,token)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<TeacherActivityManageAllModel>)o);
                    }

                    public void handleResponse(BaseResponse<TeacherActivityManageAllModel> o) {
                        mView.showAllActivities(o.getData());
                    }
                });
    }
}
