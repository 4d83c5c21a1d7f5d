package com.zaltaza.wisdom.mine.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.mine.api.PersonalInfoApi;
import com.zaltaza.wisdom.mine.model.ITitleInfo;
import com.zaltaza.wisdom.mine.model.TitleInfo;
import com.zaltaza.wisdom.mine.view.TitleInfoView;

import java.util.List;

/**
 * Fetches the title entries of the user findUserId and shows them as a list.
 */
public class TitleInfoPresenter extends BasePresenterIml<TitleInfoView> implements ITitleInfo{
PersonalInfoApi titleInfoApi = mRetrofitClient.createLoggedService(PersonalInfoApi.class);
	@Override
	public void getTitleInfo(String userId, String token, String findUserId) {
		mSubscription = titleInfoApi.getUserTitle(userId , token ,findUserId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Object>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// Every failure ends in loadFail; the error message is dropped.
				mView.loadFail();
			}

			@Override
			public void onNext(Object o) {
				handleResponse((BaseResponse<List<TitleInfo>>)o);
			}

			public void handleResponse(BaseResponse<List<TitleInfo>> response){
				mView.showTitleInfo(response.getData());
			}
		});
	}
}
