/*
 * Requests one user's education entries through a logged-in PersonalInfoApi service on the io
 * scheduler. It then delivers either the list or the error message to EducationInfoView on the
 * main thread. userId and token travel with each request alongside findUserId.
 */
package com.zaltaza.wisdom.mine.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.mine.api.PersonalInfoApi;
import com.zaltaza.wisdom.mine.model.EducationInfo;
import com.zaltaza.wisdom.mine.model.IEducationInfo;
import com.zaltaza.wisdom.mine.view.EducationInfoView;

import java.util.List;

/**
 * Fetches the education entries of the user findUserId and shows them as a list.
 */
public class EducationInfoPresenter extends BasePresenterIml<EducationInfoView> implements IEducationInfo{
PersonalInfoApi educationInfoApi = mRetrofitClient.createLoggedService(PersonalInfoApi.class);
	@Override
	public void getEducationInfo(String userId, String token, String findUserId) {
		// Assigning mSubscription replaces any earlier request's reference, so only the newest one
		// is held.
		mSubscription = educationInfoApi.getUserEducational(userId , token ,findUserId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Object>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				mView.showError(e.getMessage());
			}

			@Override
			public void onNext(Object o) {
				// The cast is unchecked: erasure means the list's element type is not verified at
				// runtime.
				handleResponse((BaseResponse<List<EducationInfo>>)o);
			}

			public void handleResponse(BaseResponse<List<EducationInfo>> response){
				// No null or empty check is made; the list is handed over exactly as received.
				mView.showEducationInfo(response.getData());
			}
		});
	}
}
