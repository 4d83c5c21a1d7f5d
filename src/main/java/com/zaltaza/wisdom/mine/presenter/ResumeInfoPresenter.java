/*
 * Requests one user's resume entries through a logged-in PersonalInfoApi service on the io
 * scheduler. The list goes to ResumeInfoView on the main thread. A failure calls loadFail, without
 * a message.
 */
package com.zaltaza.wisdom.mine.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.mine.api.PersonalInfoApi;
import com.zaltaza.wisdom.mine.model.IResumeInfo;
import com.zaltaza.wisdom.mine.model.ResumeInfo;
import com.zaltaza.wisdom.mine.view.ResumeInfoView;

import java.util.List;

/**
 * Fetches the resume entries of the user findUserId and shows them as a list.
 */
public class ResumeInfoPresenter extends BasePresenterIml<ResumeInfoView> implements IResumeInfo{
PersonalInfoApi resumeInfoApi = mRetrofitClient.createLoggedService(PersonalInfoApi.class);
	@Override
	public void getResumeInfo(String userId, String token, String findUserId) {
		// Overwrites mSubscription, so a later call leaves only its own request held there.
		mSubscription = resumeInfoApi.getUserHistory(userId , token ,findUserId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Object>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// The error itself is discarded; only the failure is signalled.
				mView.loadFail();
			}

			@Override
			public void onNext(Object o) {
				handleResponse((BaseResponse<List<ResumeInfo>>)o);
			}

			public void handleResponse(BaseResponse<List<ResumeInfo>> response){
				// The list reaches the view as received, with no null or empty handling here.
				mView.showResumeInfo(response.getData());
			}
		});

	}
}
