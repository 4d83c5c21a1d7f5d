/*
 * Fetches one user's personal space, keyed by findUserId and a type string, and shows it.
 * getPersonSpaceInfo opens a progress dialog, runs the request on the I/O scheduler, and on the
 * Android main thread passes the PersonSpace payload to showPersonSpace, or reports loadFail on
 * error.
 */
package com.zaltaza.wisdom.social.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.social.api.PersonSpaceService;
import com.zaltaza.wisdom.social.model.IPersonSpace;
import com.zaltaza.wisdom.social.model.PersonSpace;
import com.zaltaza.wisdom.social.view.PersonSpaceView;

public class PersonSpacePresenter extends BasePresenterIml<PersonSpaceView> implements IPersonSpace {
    /**
     * Created during instance initialization, which runs after the superclass constructor, so
     * mRetrofitClient must be ready by then.
     */
    PersonSpaceService api = mRetrofitClient.create(PersonSpaceService.class);

    @Override
    public void getPersonSpaceInfo(String userId, String token, String findUserId, String type) {
        mView.showProgressDialog();
        // type is forwarded unchanged together with findUserId.
        mSubscription = api.fetchAddressPersonInfo(userId, token, findUserId, type).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.loadFail();
            }

            @Override
            public void onNext(Object o) {
                handleResponse((BaseResponse<PersonSpace>) o);
            }

            public void handleResponse(BaseResponse<PersonSpace> response) {
                mView.showPersonSpace(response.getData());
            }
        });
    }
}
