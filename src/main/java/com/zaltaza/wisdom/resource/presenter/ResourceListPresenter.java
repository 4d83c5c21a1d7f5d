/*
 * Loads one page of a subject's resource list for the given sortType, and resolves preview URLs,
 * both through a ResourceApi on the secondary Retrofit service. Each request runs on the io
 * scheduler and delivers on the main thread. List results go to showResourceList or showError, and
 * preview results go to showListMessage or showListError. Both methods share mSubscription, which
 * keeps only the last request started.
 */
package com.zaltaza.wisdom.resource.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.resource.api.ResourceApi;
import com.zaltaza.wisdom.resource.model.IResourceList;
import com.zaltaza.wisdom.resource.model.ResourceList;
import com.zaltaza.wisdom.resource.view.ResourceListView;

public class ResourceListPresenter extends BasePresenterIml<ResourceListView> implements IResourceList {
    /**
     * Java initializes this field after the superclass constructor runs, so mRetrofitClient must
     * be ready by then.
     */
    ResourceApi resourceListApi = mRetrofitClient.createSecondaryService(ResourceApi.class);

    @Override
    public void getSubjectList(String userId, String token, String subjectId, String sortType, int page) {
        // page is sent unchanged, and the presenter keeps no paging state, so callers track the
        // page themselves.
        mSubscription = resourceListApi.getSubjectList(userId, token, subjectId, sortType, page)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());

                    }

                    @Override
                    public void onNext(Object o) {
                        // The list payload is a single ResourceList object, and its generic cast
                        // is unchecked.
                        BaseResponse<ResourceList> response = (BaseResponse<ResourceList>) o;
                        mView.showResourceList(response.getData());
                    }
                });

    }


    @Override
    public void getPreviewUrl(String userId, String token, String resourceId, String suffix, String suffixType, String link, String pdfLink) {
        mSubscription = resourceListApi.getPreviewUrl(userId, token, resourceId, suffix, suffixType, link, pdfLink)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showListError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // A successful preview hands its String payload straight through, with no
                        // null check.
                        BaseResponse<String> response = (BaseResponse<String>) o;
                        mView.showListMessage(response.getData());
                    }
                });

    }
}
