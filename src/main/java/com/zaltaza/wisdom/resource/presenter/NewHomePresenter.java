/*
 * Feeds the new home screen with five independent requests. Banners, group apps, quick apps and
 * the portal list go through a HomeApi on the primary Retrofit service, and exciting activities go
 * through a HomeApi on the secondary service. Each request runs on the io scheduler, delivers on
 * the main thread, and hands its unwrapped data to one view method and its error message to
 * another. The view callbacks run in the order the responses arrive, not the order the methods
 * were called. Every method overwrites mSubscription, so after several calls it refers only to the
 * last one started.
 */
package com.zaltaza.wisdom.resource.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.resource.api.HomeApi;
import com.zaltaza.wisdom.resource.model.GroupApplication;
import com.zaltaza.wisdom.resource.model.HomeBanner;
import com.zaltaza.wisdom.resource.model.INewHome;
import com.zaltaza.wisdom.resource.model.NewResource;
import com.zaltaza.wisdom.resource.model.QuickApps;
import com.zaltaza.wisdom.resource.view.NewHomeView;
import com.zaltaza.wisdom.social.model.PortalList;

import java.util.List;

public class NewHomePresenter extends BasePresenterIml<NewHomeView> implements INewHome {
    HomeApi newHomeApi = mRetrofitClient.createPrimaryService(HomeApi.class);
    /**
     * This field has the same interface as newHomeApi but uses the secondary service; only
     * getExcitingActivities goes through it.
     */
    HomeApi activityApi = mRetrofitClient.createSecondaryService(HomeApi.class);

    @Override
    public void getHomeBanner(String userId, String token) {
        mSubscription = newHomeApi.getHomeBanner(userId, token)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Banner failures are routed to showPortalError.
                        mView.showPortalError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseResponse<List<HomeBanner>> response = (BaseResponse<List<HomeBanner>>) o;
                        mView.showHomeBanners(response.getData());
                    }
                });

    }

    @Override
    public void getGroupApp(String userId, String token, String roleId, String dutyId, String schoolId) {
        mSubscription = newHomeApi.getGroupApp(userId, token, roleId, dutyId, schoolId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Group app failures are routed to showBannerMessage, so that view method
                        // receives errors from this request, not from the banner request.
                        mView.showBannerMessage(throwable.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseResponse<List<GroupApplication>> response = (BaseResponse<List<GroupApplication>>) o;
                        mView.showGroupApps(response.getData());
                    }
                });
    }

    @Override
    public void getQuickApps(String userId, String token, String roleId, String dutyId, String schoolId) {
        // roleId, dutyId and schoolId go out unchanged, so null or empty values reach the
        // request as they are.
        mSubscription = newHomeApi.getQuickApps(userId, token, roleId, dutyId, schoolId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.showQuickAppError(throwable.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseResponse<List<QuickApps>> response = (BaseResponse<List<QuickApps>>) o;
                        mView.showQuickApps(response.getData());
                    }
                });
    }

    @Override
    public void getExcitingActivities(String userId, String token) {
        mSubscription = activityApi.getExcitingActivities(userId, token)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Activity failures share showNewResourceError with getPortalList, so the
                        // view cannot tell from the callback which of the two requests failed.
                        mView.showNewResourceError(throwable.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The activity payload is cast to a list of NewResource without a check on
                        // the element type. A different element type fails only where the view
                        // reads an item.
                        BaseResponse<List<NewResource>> response = (BaseResponse<List<NewResource>>) o;
                        mView.showNewResources(response.getData());
                    }
                });
    }

    @Override
    public void getPortalList(String userId, String token, int page, int pageSize) {

        // page and pageSize are passed through unchecked, so zero or negative values go out as
        // they are.
        mSubscription = newHomeApi.getPortalList(userId, token, page, pageSize)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.showNewResourceError(throwable.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The portal payload is a single PortalList object, not a list, and it
                        // holds whatever the server returns for the page and pageSize that were
                        // sent.
                        BaseResponse<PortalList> response = (BaseResponse<PortalList>) o;
                        mView.showPortal(response.getData());
                    }
                });
    }


}
