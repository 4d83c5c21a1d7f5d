/*
 * Requests run on an io scheduler and are observed on the Android main thread, so view methods run
 * on the UI thread. A response's data list goes to showHotSearch, any error's message goes to
 * showError, and completion does nothing.
 */
package com.zaltaza.wisdom.search.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.search.api.HotSearchService;
import com.zaltaza.wisdom.search.model.HotSearchInfo;
import com.zaltaza.wisdom.search.model.IHotSearchInfo;
import com.zaltaza.wisdom.search.view.HotSearchView;

import java.util.List;

import rx.schedulers.Schedulers;
import rx.Subscriber;

/**
 * Loads hot search terms for the user and hands the list to the view.
 */
public class HotSearchPresenter extends BasePresenterIml<HotSearchView> implements IHotSearchInfo {
    /**
     * Field initializers run after the superclass constructor, so the mRetrofitClient inherited
     * from BasePresenterIml is already set when this service is created.
     */
    HotSearchService api = mRetrofitClient.create(HotSearchService.class);
    @Override
    public void getHotSearchInfo(String token, String userId) {
        // Nothing in this presenter hides the dialog; only showHotSearch or showError is
        // called afterwards.
        mView.showProgressDialog();
        api.fetchHotSearch(token, userId).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                mView.showError(throwable.getMessage());
            }

            @Override
            public void onNext(Object o) {
                handleHotSearchResponse((BaseResponse<List<HotSearchInfo>>) o);
            }

            public void handleHotSearchResponse(BaseResponse<List<HotSearchInfo>> response) {
                mView.showHotSearch(response.getData());
            }
        });
    }
}
