/*
 * Loads one school portal's data, selected by portalId and a total string, and displays it.
 * getSchoolPortalInfo first opens a progress dialog, then runs the request on the I/O scheduler.
 * On the Android main thread it passes the SchoolPortal payload to showSchoolPortal, or calls
 * loadFail on error.
 */
package com.zaltaza.wisdom.social.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.social.api.SchoolPortalService;
import com.zaltaza.wisdom.social.model.ISchoolPortal;
import com.zaltaza.wisdom.social.model.SchoolPortal;
import com.zaltaza.wisdom.social.view.SchoolPortalView;

public class SchoolPortalPresenter extends BasePresenterIml<SchoolPortalView> implements ISchoolPortal {
    SchoolPortalService api = mRetrofitClient.create(SchoolPortalService.class);

    @Override
    public void getSchoolPortalInfo(String userId, String token, String portalId, String total) {
        // The dialog is opened synchronously before subscribing, so it is already shown even if
        // the request fails at once.
        mView.showProgressDialog();
        mSubscription = api.fetchSchoolPortal(userId, token, portalId, total).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loadFail();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<SchoolPortal>) o);
                    }

                    public void handleResponse(BaseResponse<SchoolPortal> response) {
                        mView.showSchoolPortal(response.getData());
                    }
                });
    }
}
