/*
 * Requests school information for a school through SchoolInfoApi on the primary Retrofit service.
 * The call runs on the io scheduler with results observed on the main thread, and a failure's
 * message goes to showConditionError.
 */
package com.zaltaza.wisdom.resource.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.resource.api.SchoolInfoApi;
import com.zaltaza.wisdom.resource.model.ISelectResCondition;
import com.zaltaza.wisdom.resource.view.SelectResConditionView;

public class SelectResConditionPresenter extends BasePresenterIml<SelectResConditionView> implements ISelectResCondition {
    /**
     * This field is created during construction, after the superclass constructor, so
     * mRetrofitClient must be usable by then.
     */
    SchoolInfoApi selectConditionApi = mRetrofitClient.createPrimaryService(SchoolInfoApi.class);

    @Override
    public void getSchoolInfo(String userId, String token, String schoolId) {
        // The subscription is stored in mSubscription, replacing whatever that field held before.
        mSubscription = selectConditionApi.getSchoolInfo(userId, token, schoolId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showConditionError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseResponse response = (BaseResponse) o;
                    }
                });


    }
}
