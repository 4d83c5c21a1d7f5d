/*
 * Requests the grade and course filters for a school and user through ResourceFilterApi on the
 * primary Retrofit service. The network call runs on the io scheduler, and the result list is
 * handed to the view on the Android main thread. Only a successful response reaches the view;
 * errors and completion trigger nothing here.
 */
package com.zaltaza.wisdom.resource.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.resource.api.ResourceFilterApi;
import com.zaltaza.wisdom.resource.model.FilterInfo;
import com.zaltaza.wisdom.resource.model.IFilter;
import com.zaltaza.wisdom.resource.view.FilterView;

import java.util.List;

public class FilterPresenter extends BasePresenterIml<FilterView> implements IFilter {
    ResourceFilterApi filterApi = mRetrofitClient.createPrimaryService(ResourceFilterApi.class);

    @Override
    public void getGradeAndCourse(String schoolId, String token, String userId) {
        // The subscription is stored in the shared mSubscription field, replacing any earlier one
        // held there.
        mSubscription = filterApi.getGradeAndCourse(schoolId, token, userId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // This cast is unchecked because of generic erasure, so a payload with
                        // another element type fails only later, where the view reads it.
                        BaseResponse<List<FilterInfo>> response = (BaseResponse<List<FilterInfo>>) o;
                        mView.showFilters(response.getData());
                    }
                });

    }
}
