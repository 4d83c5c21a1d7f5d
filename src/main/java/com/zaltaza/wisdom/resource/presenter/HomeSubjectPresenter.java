/*
 * Drives the subject home screen. The paged subject listing and the preview URL lookup go through
 * a ResourceApi on the secondary Retrofit service. The banner list goes through a second
 * ResourceApi on the primary service. Every request is subscribed on the io scheduler and observed
 * on the main thread, and each maps its success and its failure to its own view method. All three
 * methods share mSubscription, which keeps only the latest request's subscription.
 */
package com.zaltaza.wisdom.resource.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.resource.api.ResourceApi;
import com.zaltaza.wisdom.resource.model.HomeResourceBanner;
import com.zaltaza.wisdom.resource.model.IHomeSubject;
import com.zaltaza.wisdom.resource.model.ResourceSubject;
import com.zaltaza.wisdom.resource.view.HomeSubjectView;

import java.util.List;

public class HomeSubjectPresenter extends BasePresenterIml<HomeSubjectView> implements IHomeSubject {
    /**
     * The two fields use the same interface but different services, and the service decides which
     * backend a call reaches. Moving a method from one field to the other changes where that
     * request is sent.
     */
    ResourceApi subjectApi = mRetrofitClient.createSecondaryService(ResourceApi.class);
    ResourceApi bannerApi = mRetrofitClient.createPrimaryService(ResourceApi.class);

    @Override
    public void getHomeSubject(String userId, String token, String gradeId, String courseId, int page) {
        // page is forwarded unchanged. This presenter tracks no paging, so the caller chooses the
        // page and advances it.
        mSubscription = subjectApi.getHomeSubject(userId, token, gradeId, courseId, page)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showSubjectLoadError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseResponse<ResourceSubject> response = (BaseResponse<ResourceSubject>) o;
                        mView.showSubject(response.getData());
                    }
                });
    }

    @Override
    public void getHomeBanner(String userId, String token) {
        mSubscription = bannerApi.getHomeBanner(userId, token)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Banner failures are reported through showSubjectMessage rather than a
                        // banner-specific error method.
                        mView.showSubjectMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseResponse<List<HomeResourceBanner>> response = (BaseResponse<List<HomeResourceBanner>>) o;
                        mView.showSubjectBanners(response.getData());
                    }
                });
    }

    @Override
    public void getPreviewUrl(String userId, String token, String resourceId, String suffix, String suffixType, String link, String pdfLink) {
        mSubscription = subjectApi.getPreviewUrl(userId, token, resourceId, suffix, suffixType, link, pdfLink)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Preview URL failures go to showSubjectEmpty and successes go to
                        // showSubjectTip, which keeps them apart from the listing's error path.
                        mView.showSubjectEmpty(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseResponse<String> response = (BaseResponse<String>) o;
                        mView.showSubjectTip(response.getData());
                    }
                });
    }
}
