/*
 * Fetches the class list for one course and hands it to the attached ChooseClassView. getClassList
 * builds a Retrofit call from chooseClassApi, runs it on the RxJava io scheduler and delivers its
 * callbacks on the Android main thread, and it stores the subscription in the inherited
 * mSubscription. A result goes to showClassList and a failure's message goes to showError.
 */
package com.zaltaza.wisdom.homework.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.homework.api.ChooseClassApi;
import com.zaltaza.wisdom.homework.model.ChooseClassInfo;
import com.zaltaza.wisdom.homework.model.IChooseClass;
import com.zaltaza.wisdom.homework.view.ChooseClassView;

import java.util.List;

import rx.Subscriber;

public class ChooseClassPresenter extends BasePresenterIml<ChooseClassView> implements IChooseClass {

    /**
     * This initializer runs during construction, right after the superclass constructor, so
     * mRetrofitClient must already be set by then.
     */
    ChooseClassApi chooseClassApi = mRetrofitClient.create(ChooseClassApi.class);

    @Override
    public void getClassList(String userId, String token, int courseId) {
        mSubscription = chooseClassApi.getClassList(userId, token, courseId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<List<ChooseClassInfo>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage() can return null, for example for an exception built without
                        // a message, so showError has to accept null.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<ChooseClassInfo>> response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseResponse<List<ChooseClassInfo>> response) {
                        mView.showClassList(response.getData());
                    }
                });
    }
}
