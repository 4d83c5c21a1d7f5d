/*
 * Fetches the resource home page's banner list and subject list through HomeResourceApi on the
 * primary Retrofit service. Each request runs on the io scheduler and delivers on the main thread.
 * Banners and subjects have separate success and error callbacks on the view, so one can fail
 * while the other still shows. Both calls store into mSubscription, so if they are started back to
 * back, only the subject request's subscription stays referenced there.
 */
package com.zaltaza.wisdom.resource.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.resource.api.HomeResourceApi;
import com.zaltaza.wisdom.resource.model.HomeResourceBanner;
import com.zaltaza.wisdom.resource.model.HomeResourceSubject;
import com.zaltaza.wisdom.resource.model.IHomeResource;
import com.zaltaza.wisdom.resource.view.HomeResourceView;

import java.util.List;

public class HomeResourcePresenter extends BasePresenterIml<HomeResourceView> implements IHomeResource {
    /**
     * One service instance serves both the banner request and the subject request.
     */
    HomeResourceApi homeResourceApi = mRetrofitClient.createPrimaryService(HomeResourceApi.class);

    @Override
    public void getResourceBanner(String userId, String token) {
        mSubscription = homeResourceApi.getResourceBanner(userId, token)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                        // mSubscription may by now refer to a later request, so this checks that
                        // subscription, which is not necessarily the one running this callback.
                        if (mSubscription.isUnsubscribed()) {
                            return;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showBannerError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The cast is not checked against the list's element type, so a mismatch
                        // surfaces only when the view uses the items.
                        BaseResponse<List<HomeResourceBanner>> response = (BaseResponse<List<HomeResourceBanner>>) o;
                        mView.showBanners(response.getData());
                    }
                });
    }


    @Override
    public void getResourceSubject(String userId, String token) {
        mSubscription = homeResourceApi.getResourceSubject(userId, token)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showSubjectError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseResponse<List<HomeResourceSubject>> response = (BaseResponse<List<HomeResourceSubject>>) o;
                        mView.showSubjects(response.getData());
                    }
                });
    }
}
