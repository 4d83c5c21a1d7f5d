/*
 * Loads one user's role details through a logged-in UserInfoApi service on the io scheduler. The
 * result is shown on RoleInfoView on the main thread. A progress dialog opens first. Success calls
 * loadSuccess and then showRoleInfo. Failure calls showError.
 */
package com.zaltaza.wisdom.mine.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.mine.api.UserInfoApi;
import com.zaltaza.wisdom.mine.model.IRoleInfo;
import com.zaltaza.wisdom.mine.model.RoleInfo;
import com.zaltaza.wisdom.mine.view.RoleInfoView;

public class RoleInfoPresenter extends BasePresenterIml<RoleInfoView> implements IRoleInfo{
UserInfoApi roleInfoApi = mRetrofitClient.createLoggedService(UserInfoApi.class);
	@Override
	public void getRoleInfo(String userId, String token, String findUserId) {
		// The dialog opens before the request is built, so it shows even if the call fails at
		// once.
		mView.showProgressDialog();
		roleInfoApi.getUserInfo(userId , token , findUserId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Object>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// On failure only showError runs; loadSuccess is never called on this path.
				mView.showError(e.getMessage());
			}

			@Override
			public void onNext(Object o) {
				handleResponse((BaseResponse<RoleInfo>)o);
			}

			public void handleResponse(BaseResponse<RoleInfo> response){
				// loadSuccess comes before showRoleInfo, so the view has already left its loading
				// state when the data arrives.
				mView.loadSuccess();
				mView.showRoleInfo(response.getData());
			}
		});

	}
}
