/*
 * Fetches the circles returned for findUserId and changes the current user's membership in one
 * circle. getContactZone passes the returned list to showZones. updateZoneState first opens a
 * progress dialog, then passes the returned ZoneState to showZoneState. Both requests run on the
 * I/O scheduler and deliver on the Android main thread. Errors surface as the exception message,
 * through showMessage for the list and through showToast for the update.
 */
package com.zaltaza.wisdom.social.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.social.api.CircleService;
import com.zaltaza.wisdom.social.model.IContactZone;
import com.zaltaza.wisdom.social.model.MyZone;
import com.zaltaza.wisdom.social.model.ZoneState;
import com.zaltaza.wisdom.social.view.ContactZoneView;

import java.util.List;

public class ContactZonePresenter extends BasePresenterIml<ContactZoneView> implements IContactZone {
    CircleService api = mRetrofitClient.create(CircleService.class);

    @Override
    public void getContactZone(String userId, String token, String findUserId) {
        mSubscription = api.fetchAttentionedCircles(userId, token, findUserId).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Throwable.getMessage() can return null, and that null is handed to showMessage
                // as is.
                mView.showMessage(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                handleResponse((BaseResponse<List<MyZone>>) o);
            }

            public void handleResponse(BaseResponse<List<MyZone>> response) {
                mView.showZones(response.getData());
            }
        });
    }

    /**
     * addOrExitCircle is passed through as given; its value is not checked here, so the caller
     * decides what kind of membership change is requested.
     */
    @Override
    public void updateZoneState(String userId, String token, String circleId, String addOrExitCircle) {
        mView.showProgressDialog();
        // circleId picks the circle whose membership is changed; the resulting state comes back as
        // ZoneState.
        mSubscription = api.updateCircleMembership(userId, token, circleId, addOrExitCircle).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.showToast(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                handleResponse((BaseResponse<ZoneState>) o);
            }

            public void handleResponse(BaseResponse<ZoneState> response) {
                mView.showZoneState(response.getData());
            }
        });
    }
}
