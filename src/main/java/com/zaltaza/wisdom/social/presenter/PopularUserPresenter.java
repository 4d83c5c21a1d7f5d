/*
 * Fetches a page of users through fetchHotNotAttentionUsers, with pageNum, pageSize and name
 * forwarded unchanged, and shows the PopularUser payload. The request runs on the I/O scheduler.
 * On the Android main thread the result goes to showPopularUser and any error message goes to
 * showError.
 */
package com.zaltaza.wisdom.social.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.social.api.PopularUserService;
import com.zaltaza.wisdom.social.model.IPopularUser;
import com.zaltaza.wisdom.social.model.PopularUser;
import com.zaltaza.wisdom.social.view.PopularUserView;

public class PopularUserPresenter extends BasePresenterIml<PopularUserView> implements IPopularUser {
    PopularUserService api = mRetrofitClient.create(PopularUserService.class);

    @Override
    public void getPopularUser(String userId, String token, int pageNum, int pageSize, String name) {
        mSubscription = api.fetchHotNotAttentionUsers(userId, token, pageNum, pageSize, name).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Failure reaches the view only as the exception message, which can be null when
                // the exception carries none.
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                handleResponse((BaseResponse<PopularUser>) o);
            }

            public void handleResponse(BaseResponse<PopularUser> response) {
                mView.showPopularUser(response.getData());
            }
        });

    }
}
