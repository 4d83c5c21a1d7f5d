/*
 * Runs the two server calls of phone binding: one sends a verification code to a number, the other
 * checks that code and binds the number. Both calls go through one logged-in PhoneVerifyApi
 * service. Each runs on the io scheduler and reports to BindPhoneView on the Android main thread.
 * Neither method checks whether the other has already run.
 */
package com.zaltaza.wisdom.mine.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.login.model.User;
import com.zaltaza.wisdom.mine.api.PhoneVerifyApi;
import com.zaltaza.wisdom.mine.model.IBindPhone;
import com.zaltaza.wisdom.mine.view.BindPhoneView;

public class BindPhonePresenter extends BasePresenterIml<BindPhoneView> implements IBindPhone{
	/**
	 * Built once per presenter from the inherited client, and shared by both requests.
	 */
	PhoneVerifyApi bindPhoneApi = mRetrofitClient.createLoggedService(PhoneVerifyApi.class);
	@Override
	public void getVertiCode(String phone,String userId,String token) {
		// Network work runs on the io scheduler and the callbacks on the main thread, so the view
		// can be touched directly; mSubscription holds only the latest request.
		mSubscription = bindPhoneApi.sendSms(userId , token , phone).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Object>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				mView.showError(e.getMessage());
			}

			@Override
			public void onNext(Object o) {
				// The cast only checks BaseResponse at runtime; the String payload type is erased
				// and is not verified.
				handleResponse((BaseResponse<String>)o);
			}

			public void handleResponse(BaseResponse<String> response){
				// Only the response code reaches the view here; the data field is not read.
				mView.showVerifyCodeSent(response.getCode());
			}
		});
	}

	@Override
	public void bindPhone(String phone, String verificationCode, String userId, String token) {
		mSubscription = bindPhoneApi.checkPhoneSms(userId , token , phone , verificationCode).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Object>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// A failure here goes to showBindFail, while a failure in getVertiCode goes to
				// showError.
				mView.showBindFail(e.getMessage());
			}

			@Override
			public void onNext(Object o) {
				handleResponse((BaseResponse<User>)o);
			}

			public void handleResponse(BaseResponse<User> response){
				// The returned User goes to the view as is; the response code is not examined.
				mView.showUserInfo(response.getData());
			}
		});
	}
}
