/*
 * getHistoryActivity sends its request on an RxJava IO thread. On the Android main thread, it
 * hands the response's data to showHistory or a failure's message to showMessage. Each call
 * replaces the inherited mSubscription.
 */
package com.zaltaza.wisdom.clock.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.clock.api.TeacherPunchApi;
import com.zaltaza.wisdom.clock.model.ITeacherHistoryActivity;
import com.zaltaza.wisdom.clock.model.TeacherHistoryActivityModel;
import com.zaltaza.wisdom.clock.view.TeacherHistoryActivityView;

import rx.Observer;

/**
 * Loads a page of the teacher's activities with one tag (1 running, 2 ended), for
 * TeacherHistoryActivityView.
 */
public class TeacherHistoryActivityPresenter extends BasePresenterIml<TeacherHistoryActivityView> implements ITeacherHistoryActivity {
    /**
     * Built at construction, after the BasePresenterIml constructor, which must have set
     * mRetrofitClient.
     */
    TeacherPunchApi api = mRetrofitClient.createService(TeacherPunchApi.class);
    @Override
    public void getHistoryActivity(String userId, String token, String tag, String page, String pageSize) {
        // page and pageSize are Strings passed to the api unparsed, so a non-numeric value is not
        // caught here; tag is forwarded as given.
        mSubscription = api.getHistoryActivity(userId,token,tag,page,pageSize)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<TeacherHistoryActivityModel>)o);
                    }

                    public void handleResponse(BaseResponse<TeacherHistoryActivityModel> o) {
                        mView.showHistory(o.getData());
                    }
                });
    }
}
