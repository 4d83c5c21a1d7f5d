/*
 * Loads the course list for a user and passes it to ChooseCourseView through showCourseList, or
 * passes an error message through showError. The single request runs on the RxJava io scheduler
 * and its callbacks are observed on the Android main thread, so the view is only touched from the
 * UI thread.
 */
package com.zaltaza.wisdom.homework.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.homework.api.ChooseCourseApi;
import com.zaltaza.wisdom.homework.model.ChooseCourseInfo;
import com.zaltaza.wisdom.homework.model.IChooseCourse;
import com.zaltaza.wisdom.homework.view.ChooseCourseView;

import java.util.List;

import rx.Subscriber;

public class ChooseCoursePresenter extends BasePresenterIml<ChooseCourseView> implements IChooseCourse {

    /**
     * Built once per presenter from the inherited mRetrofitClient, and the same interface proxy is
     * reused for every getCourseList call.
     */
    ChooseCourseApi chooseCourseApi = mRetrofitClient.create(ChooseCourseApi.class);

    @Override
    public void getCourseList(String userId, String token) {
        // Same shape as getClassList but without courseId; mSubscription is replaced on every
        // call.
        mSubscription = chooseCourseApi.getCourseList(userId, token)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<List<ChooseCourseInfo>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<ChooseCourseInfo>> response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseResponse<List<ChooseCourseInfo>> response) {
                        // The data list goes to the view as returned, and the msg field of the
                        // response is not used on this path.
                        mView.showCourseList(response.getData());
                    }

                });
    }

}
