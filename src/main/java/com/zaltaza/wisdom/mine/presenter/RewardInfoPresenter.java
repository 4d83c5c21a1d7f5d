/*
 * Requests one user's reward entries through a logged-in PersonalInfoApi service on the io
 * scheduler. It hands the list to RewardInfoView on the main thread. A failure calls loadFail and
 * drops the error.
 */
package com.zaltaza.wisdom.mine.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.mine.api.PersonalInfoApi;
import com.zaltaza.wisdom.mine.model.IRewardInfo;
import com.zaltaza.wisdom.mine.model.RewardInfo;
import com.zaltaza.wisdom.mine.view.RewardInfoView;

import java.util.List;

/**
 * Fetches the reward entries of the user findUserId and shows them as a list.
 */
public class RewardInfoPresenter extends BasePresenterIml<RewardInfoView> implements IRewardInfo{
PersonalInfoApi rewardInfoApi = mRetrofitClient.createLoggedService(PersonalInfoApi.class);
	@Override
	public void getRewardInfo(String userId, String token, String findUserId) {
		// Assigning mSubscription replaces any earlier request's reference.
		mSubscription = rewardInfoApi.getUserRewards(userId , token ,findUserId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Object>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// The error message is not passed on; the view only learns that loading failed.
				mView.loadFail();
			}

			@Override
			public void onNext(Object o) {
				// The element type of the list is not checked at runtime, because of erasure.
				handleResponse((BaseResponse<List<RewardInfo>>)o);
			}

			public void handleResponse(BaseResponse<List<RewardInfo>> response){
				// The list reaches the view as received; this handler does no null or empty check.
				mView.showRewardInfo(response.getData());
			}
		});
	}
}
