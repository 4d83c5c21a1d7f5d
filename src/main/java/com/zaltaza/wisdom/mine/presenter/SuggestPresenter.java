/*
 * Submits a suggestion's text and contact details through a logged-in SuggestionApi service on the
 * io scheduler. The server's reply goes to SuggestView on the main thread, or the error text goes
 * to showError. A progress dialog opens before the request.
 */
package com.zaltaza.wisdom.mine.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.mine.api.SuggestionApi;
import com.zaltaza.wisdom.mine.model.ISuggest;
import com.zaltaza.wisdom.mine.view.SuggestView;

public class SuggestPresenter extends BasePresenterIml<SuggestView> implements ISuggest {
SuggestionApi suggestApi = mRetrofitClient.createLoggedService(SuggestionApi.class);
	@Override
	public void publishSuggest(String userId, String token, String content, String contactInfo) {
		// The dialog opens before the request starts; nothing in this class closes it again.
		mView.showProgressDialog();
		mSubscription = suggestApi.addSuggestion(userId , token , content , contactInfo).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Object>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// The error message is forwarded, and it can be null for throwables that carry
				// none.
				mView.showError(e.getMessage());
			}

			@Override
			public void onNext(Object o) {
				handleResponse((BaseResponse<String>)o);
			}

			public void handleResponse(BaseResponse<String> response){
				// The String data of the response is shown; the response code is not read.
				mView.showSuggestResult(response.getData());
			}
		});
	}
}
