/*
 * Requests one user's health entries through a logged-in PersonalInfoApi service on the io
 * scheduler. The list reaches HealthInfoView on the main thread. A failure triggers a bare
 * loadFail, without the error text.
 */
package com.zaltaza.wisdom.mine.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.mine.api.PersonalInfoApi;
import com.zaltaza.wisdom.mine.model.HealthInfo;
import com.zaltaza.wisdom.mine.model.IHealthInfo;
import com.zaltaza.wisdom.mine.view.HealthInfoView;

import java.util.List;

/**
 * Fetches the health entries of the user findUserId and hands the list to the view.
 */
public class HealthInfoPresenter extends BasePresenterIml<HealthInfoView> implements IHealthInfo{
PersonalInfoApi healthInfoApi = mRetrofitClient.createLoggedService(PersonalInfoApi.class);
	@Override
	public void getHealthInfo(String userId, String token, String findUserId) {
		// Only the latest request stays referenced in mSubscription; each call overwrites it.
		mSubscription = healthInfoApi.getUserMedical(userId , token , findUserId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Object>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// The throwable is dropped here; the view learns only that loading failed.
				mView.loadFail();
			}

			@Override
			public void onNext(Object o) {
				handleResponse((BaseResponse<List<HealthInfo>>)o);
			}

			public void handleResponse(BaseResponse<List<HealthInfo>> response){
				// The list is passed through unchecked; the list element type was never verified,
				// because of erasure.
				mView.showHealthInfo(response.getData());
			}
		});

	}
}
