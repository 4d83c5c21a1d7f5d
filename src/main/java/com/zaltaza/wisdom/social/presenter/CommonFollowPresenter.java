/*
 * Requests the common-follow list for findUserId on behalf of the current user and passes it to
 * the view. The request runs on the I/O scheduler, and its result or failure is delivered on the
 * Android main thread, to showFollows or to loadFail.
 */
package com.zaltaza.wisdom.social.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.social.api.CommonFollowService;
import com.zaltaza.wisdom.social.model.CommonFollow;
import com.zaltaza.wisdom.social.model.ICommonFollow;
import com.zaltaza.wisdom.social.view.ContactFollowView;

import java.util.List;

public class CommonFollowPresenter extends BasePresenterIml<ContactFollowView> implements ICommonFollow {
    CommonFollowService api = mRetrofitClient.create(CommonFollowService.class);

    @Override
    public void getCommonFollowInfo(String userId, String token, String findUserId) {
        // The Subscription is stored in the base class field mSubscription, so a second call
        // replaces the stored reference with the newer one.
        mSubscription = api.fetchCommonFollows(userId, token, findUserId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.loadFail();
            }

            @Override
            public void onNext(Object o) {
                handleResponse((BaseResponse<List<CommonFollow>>)o);
            }

            public void handleResponse(BaseResponse<List<CommonFollow>> response) {
                mView.showFollows(response.getData());
            }
        });
    }
}
