/*
 * Loads recommended resources and resolves preview URLs through a ResourceApi built from the
 * secondary Retrofit service. Each method runs its request on the io scheduler, switches to the
 * main thread, and routes the payload or the error message to its own pair of view methods. Both
 * methods write their subscription into the same mSubscription field, so that field refers only to
 * whichever request was started last.
 */
package com.zaltaza.wisdom.resource.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.resource.api.ResourceApi;
import com.zaltaza.wisdom.resource.model.IHomeRecommend;
import com.zaltaza.wisdom.resource.model.ResourceRecommend;
import com.zaltaza.wisdom.resource.view.HomeRecommendView;

import java.util.List;

/**
 * @function  推荐presenter
 */
public class HomeRecommendPresenter extends BasePresenterIml<HomeRecommendView> implements IHomeRecommend {
    /**
     * Java runs this field initializer after the superclass constructor, so mRetrofitClient must
     * already be usable by then.
     */
    ResourceApi homeRecommendApi = mRetrofitClient.createSecondaryService(ResourceApi.class);

    @Override
    public void getHomeRecommend(String userId, String token, String gradeId, String courseId, String typeTree, String bookId, String versionId, String chapterId) {
        // All eight filter values are forwarded to the API in this order without any checks.
        mSubscription = homeRecommendApi.getHomeRecommend(userId, token, gradeId, courseId, typeTree, bookId, versionId, chapterId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() can be null, for example for an exception created without
                        // a message, and it is passed on unchanged.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseResponse<List<ResourceRecommend>> response = (BaseResponse<List<ResourceRecommend>>) o;
                        mView.showRecommends(response.getData());
                    }
                });
    }

    @Override
    public void getPreviewUrl(String userId, String token, String resourceId, String suffix, String suffixType, String link, String pdfLink) {
        mSubscription = homeRecommendApi.getPreviewUrl(userId, token, resourceId, suffix, suffixType, link, pdfLink)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showRecommendError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The preview call's payload is a plain String, which is handed to
                        // showRecommendMessage with no null check.
                        BaseResponse<String> response = (BaseResponse<String>) o;
                        mView.showRecommendMessage(response.getData());
                    }
                });
    }
}
