/*
 * Feeds NewAppListView two kinds of data through AppTabService: the teaching-management list and
 * the tabbed application list, each filtered by phase, term, course and actId. Each request runs
 * on the io scheduler and answers on the main thread. Each one stores its subscription in the
 * shared mSubscription field, so a later request replaces the reference to an earlier one.
 */
package com.zaltaza.wisdom.application.presenter;

import com.zaltaza.wisdom.application.api.AppTabService;
import com.zaltaza.wisdom.application.model.INewAppList;
import com.zaltaza.wisdom.application.model.NewAppEntity;
import com.zaltaza.wisdom.application.model.TeachingManage;
import com.zaltaza.wisdom.application.view.NewAppListView;
import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;

import rx.Subscriber;

public class NewAppListPresenter extends BasePresenterIml<NewAppListView> implements INewAppList {
    /**
     * Created in a field initialiser, so it depends on mRetrofitClient being set by the superclass
     * constructor.
     */
    AppTabService appService = mRetrofitClient.createLoggedService(AppTabService.class);
    @Override
    public void getTeachingManageList(String id, String token, String phase, String courseId, String term, String actId, int type) {
        // A fixed 1 is sent ahead of type, and the filters go in phase, course, term order,
        // whereas getAppList passes phase, term, course; both orders must match the AppTabService
        // methods.
        mSubscription = appService.getTeachingApplyInfoByTab(id, token, phase, courseId, term, actId, 1, type)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<TeachingManage>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Teaching-list failures go to the plain showMessage callback rather than
                        // to an error-specific one.
                        mView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<TeachingManage> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse<TeachingManage> response) {
                        mView.showTeachingManageList(response.getData());
                    }

                });
    }

    @Override
    public void getAppList(String id, String token, String phaseIds, String termIds, String courseIds, String actId) {
        mSubscription = appService.getApplyInfoByTab(id, token, phaseIds, termIds, courseIds, actId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<NewAppEntity>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // App list failures use showAppListError so the view can tell them apart from
                        // teaching-list failures.
                        mView.showAppListError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<NewAppEntity> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse<NewAppEntity> response) {
                        // The data is passed on as is, null included.
                        mView.showNewAppList(response.getData());
                    }

                });
    }
}
