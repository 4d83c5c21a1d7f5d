/*
 * Runs the search and preview requests of the result screen and reports each outcome to the
 * attached view. Both use one Retrofit service, subscribe on an io scheduler and observe on the
 * Android main thread, so view callbacks run on the UI thread. A search page's data goes to
 * showSearchResult and its errors to showSearchError. A preview request calls transcodeResource
 * and passes the returned string to showPreviewUrl, or the error message to showPreviewError.
 */
package com.zaltaza.wisdom.search.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.search.api.SearchService;
import com.zaltaza.wisdom.search.model.ISearchResultInfo;
import com.zaltaza.wisdom.search.model.SearchResultInfo;
import com.zaltaza.wisdom.search.view.SearchResultView;

import rx.schedulers.Schedulers;
import rx.Subscriber;

public class SearchResultPresenter extends BasePresenterIml<SearchResultView> implements ISearchResultInfo{
    SearchService api = mRetrofitClient.create(SearchService.class);
    @Override
    public void getSearchResultInfo(String token, String userId, String searchName,int page,int sortType) {
        mView.showProgressDialog();
        api.searchResources(token, userId, searchName,page,sortType).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                mView.showSearchError(throwable.getMessage());
            }

            @Override
            public void onNext(Object o) {
                handleSearchResultResponse((BaseResponse<SearchResultInfo>) o);
            }

            public void handleSearchResultResponse(BaseResponse<SearchResultInfo> response) {
                mView.showSearchResult(response.getData());
            }
        });
    }

    /**
     * userId comes before token in this method, unlike getSearchResultInfo, and both are forwarded
     * to transcodeResource in that order.
     */
    @Override
    public void getPreviewUrl(String userId, String token, String resourceId, String suffix, String suffixType, String link, String pdfLink) {
        // The subscription is stored in the inherited mSubscription field, so a second preview
        // call replaces the reference to the first.
        mSubscription = api.transcodeResource(userId, token, resourceId, suffix, suffixType, link, pdfLink)
                .subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.showPreviewError(throwable.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handlePreviewResponse((BaseResponse<String>) o);
                    }

                    public void handlePreviewResponse(BaseResponse<String> response) {
                        mView.showPreviewUrl(response.getData());
                    }
                });
    }

}
