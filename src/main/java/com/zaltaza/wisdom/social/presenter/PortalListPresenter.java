/*
 * Fetches one page of a school portal list, selected by portalType and portalId, and passes the
 * PortalList payload to showPortalList. The request runs on the I/O scheduler and the result
 * arrives on the Android main thread. onError and onCompleted make no view call, so the view is
 * notified only when data arrives.
 */
package com.zaltaza.wisdom.social.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.social.api.SchoolPortalService;
import com.zaltaza.wisdom.social.model.IPortalList;
import com.zaltaza.wisdom.social.model.PortalList;
import com.zaltaza.wisdom.social.view.PortalListView;

public class PortalListPresenter extends BasePresenterIml<PortalListView> implements IPortalList {
    /**
     * SchoolPortalService is also created by SchoolPortalPresenter; each presenter calls create on
     * mRetrofitClient separately.
     */
    SchoolPortalService api = mRetrofitClient.create(SchoolPortalService.class);

    @Override
    public void getPortalListInfo(String userId, String token, String portalType, String portalId, int pageNum, int pageSize) {
        // portalId and the paging values are forwarded unchanged.
        mSubscription = api.fetchSchoolPortalList(userId, token, portalType, portalId, pageNum, pageSize).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                handleResponse((BaseResponse<PortalList>)o);
            }

            public void handleResponse(BaseResponse<PortalList> response) {
                mView.showPortalList(response.getData());

            }
        });
    }
}
