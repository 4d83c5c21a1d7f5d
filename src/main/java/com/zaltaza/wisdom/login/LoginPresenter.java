/*
 * Runs the login request for LoginView. onNetLogin opens the progress dialog, calls LoginApi on
 * the io scheduler and delivers the result on the Android main thread. A response goes to
 * handleResponse; an error's message goes to showError.
 */
package com.zaltaza.wisdom.login;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.login.model.IUser;
import com.zaltaza.wisdom.login.model.User;

import rx.schedulers.Schedulers;
import rx.Subscriber;

public class LoginPresenter extends BasePresenterIml<LoginView> implements IUser {

    /**
     * Built from mRetrofitClient as the presenter is constructed.
     */
    private LoginApi api = mRetrofitClient.create(LoginApi.class);

    @Override
    public void onNetLogin(String account, String password, String deviceUuid) {
        mView.showProgressDialog();
        // unlogin and appType are fixed at "false" and "1"; the subscription is kept in
        // mSubscription.
        mSubscription = api.login(account, password, "false", "1", deviceUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<User>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());

                    }

                    @Override
                    public void onNext(BaseResponse<User> userInfoResult) {

                        handleResponse(userInfoResult);
                    }
                });

    }

    /**
     * Passes the response data straight to onLoginSuccess, where the activity checks the perfect
     * flag.
     */
    public void handleResponse(final BaseResponse<User> userInfoResult) {

        mView.onLoginSuccess(userInfoResult.getData());
    }
}
