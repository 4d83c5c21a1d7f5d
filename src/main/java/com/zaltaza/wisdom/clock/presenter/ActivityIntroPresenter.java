/*
 * Fetches one activity's introduction for ActivityIntroView. getActivityIntro runs the request on
 * an RxJava IO thread and handles the result on the Android main thread: the response's data goes
 * to showIntro, and a failure's message goes to showMessage. Each call stores its subscription in
 * the inherited mSubscription, replacing the one before.
 */
package com.zaltaza.wisdom.clock.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.clock.api.ParentPunchApi;
import com.zaltaza.wisdom.clock.model.IActivityIntro;
import com.zaltaza.wisdom.clock.model.PunchEntity;
import com.zaltaza.wisdom.clock.view.ActivityIntroView;

import rx.Subscriber;

public class ActivityIntroPresenter extends BasePresenterIml<ActivityIntroView> implements IActivityIntro {
    /**
     * Built when the presenter is constructed. Java runs this initializer after the
     * BasePresenterIml constructor, so mRetrofitClient has to be set by then.
     */
    ParentPunchApi api = mRetrofitClient.createService(ParentPunchApi.class);
    @Override
    public void getActivityIntro(String userId, String token, String activityId) {
        mSubscription = api.getActivityIntro(userId,token,activityId)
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
                        handleResponse((BaseResponse<PunchEntity>) o);
                    }

                    public void handleResponse(BaseResponse<PunchEntity> o) {
                            mView.showIntro(o.getData());
                    }
                });
    }
}
