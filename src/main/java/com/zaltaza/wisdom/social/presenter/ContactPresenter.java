/*
 * Loads the current user's contact data and shows it. getContact opens a progress dialog, fetches
 * on the I/O scheduler, and on the main thread either passes the Contact payload to showContact
 * followed by loadSuccess, or passes the error message to showError.
 */
package com.zaltaza.wisdom.social.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.social.api.ContactInfoService;
import com.zaltaza.wisdom.social.model.Contact;
import com.zaltaza.wisdom.social.model.IContact;
import com.zaltaza.wisdom.social.view.ContactView;

public class ContactPresenter extends BasePresenterIml<ContactView> implements IContact {
    ContactInfoService api = mRetrofitClient.create(ContactInfoService.class);

    @Override
    public void getContact(String userId, String token) {
        mView.showProgressDialog();
        mSubscription = api.fetchContactInfo(userId, token).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                handleResponse((BaseResponse<Contact>) o);
            }

            // showContact runs before loadSuccess, so the view already has the data when it is
            // told the load succeeded.
            public void handleResponse(BaseResponse<Contact> response) {
                mView.showContact(response.getData());
                mView.loadSuccess();
            }
        });
    }
}
