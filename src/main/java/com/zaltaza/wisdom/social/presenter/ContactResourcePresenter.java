/*
 * Pages through the resources of the user given by findUserId, and collects or un-collects a
 * single resource by resourceId. getContactResource passes the page to showResource, or calls
 * loadFail on error. collectResource and cancelCollectResource each open a progress dialog and
 * then call separate endpoints, with the literal flag "1" and "0" respectively, and report the
 * outcome to the matching view callback. All three requests run on the I/O scheduler and are
 * observed on the Android main thread. Each stores its Subscription in the same mSubscription
 * field, so only the latest is held.
 */
package com.zaltaza.wisdom.social.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.social.api.ContactResourceService;
import com.zaltaza.wisdom.social.model.ContactResource;
import com.zaltaza.wisdom.social.model.IContactResource;
import com.zaltaza.wisdom.social.view.ContactResourceView;

public class ContactResourcePresenter extends BasePresenterIml<ContactResourceView> implements IContactResource {
    ContactResourceService api = mRetrofitClient.create(ContactResourceService.class);

    @Override
    public void getContactResource(String userId, String token, String findUserId, int pageNum, int pageSize) {
        // pageNum and pageSize are forwarded unchanged; this presenter keeps no page counter, so
        // the caller chooses which page comes next.
        mSubscription = api.fetchFindUserResources(userId, token, findUserId, pageNum, pageSize).subscribeOn(rx.schedulers.Schedulers.io())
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
                handleResponse((BaseResponse<ContactResource>) o);
            }

            public void handleResponse(BaseResponse<ContactResource> response) {
                mView.showResource(response.getData());
            }
        });
    }

    @Override
    public void collectResource(String userId, String token, String resourceId) {
        mView.showProgressDialog();
        mSubscription = api.saveResourceCollect(userId, token, resourceId, "1").subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On failure only showCollectFail runs; showCollectSuccess in handleResponse is the
                // success signal.
                mView.showCollectFail();
            }

            @Override
            public void onNext(Object o) {
                // The response is cast but its data is never inspected, so showCollectSuccess
                // follows any onNext whatever the payload holds.
                handleResponse((BaseResponse<String>) o);
            }

            public void handleResponse(BaseResponse<String> response) {
                mView.showCollectSuccess();
            }
        });
    }

    @Override
    public void cancelCollectResource(String userId, String token, String resourceId) {
        mView.showProgressDialog();
        mSubscription = api.updateResourceCollect(userId, token, resourceId, "0").subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.cancelCollectFail();
            }

            @Override
            public void onNext(Object o) {
                // Only the raw BaseResponse type is used here; the payload is not read, and any
                // delivered response counts as success.
                handleResponse((BaseResponse) o);
            }

            public void handleResponse(BaseResponse str) {
                mView.showCancelCollectSuccess();
            }
        });
    }
}
