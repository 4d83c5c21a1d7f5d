/*
 * Loads the application list for AppFragment. getAppList sends one request on the io scheduler and
 * delivers the outcome on the Android main thread. The data list goes to showAppList and an error
 * message goes to showError.
 */
package com.zaltaza.wisdom.application.presenter;

import com.zaltaza.wisdom.application.api.AppListService;
import com.zaltaza.wisdom.application.model.AppListEntity;
import com.zaltaza.wisdom.application.model.IAppList;
import com.zaltaza.wisdom.application.view.AppListView;
import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;

import java.util.List;

import rx.Subscriber;

public class AppListPresenter extends BasePresenterIml<AppListView> implements IAppList {

    /**
     * Set as a field initialiser, which runs after the superclass constructor, so the inherited
     * mRetrofitClient must be ready by then.
     */
    AppListService appService = mRetrofitClient.createLoggedService(AppListService.class);

    @Override
    public void getAppList(String id, String token) {
        // Each call overwrites mSubscription with the new request, so only the latest one is held.
        mSubscription = appService.getApplyInfo(id, token)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<List<AppListEntity>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<AppListEntity>> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse<List<AppListEntity>> response) {
                        // getData may be null; AppFragment's showAppList treats null like an empty
                        // list.
                        mView.showAppList(response.getData());
                    }

                });
    }
}
