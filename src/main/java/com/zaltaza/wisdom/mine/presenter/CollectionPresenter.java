/*
 * Loads the user's collected items page by page and sends collection-mark updates, showing each
 * outcome on CollectionView. Listing uses a logged-in CollectionApi service. The mark update uses
 * a second instance of the same interface, built by createSignedService. Each request runs on the
 * io scheduler, reports on the main thread and replaces mSubscription, so only the most recent
 * request is held there.
 */
package com.zaltaza.wisdom.mine.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.mine.api.CollectionApi;
import com.zaltaza.wisdom.mine.model.IMyCollection;
import com.zaltaza.wisdom.mine.model.MyCollection;
import com.zaltaza.wisdom.mine.view.CollectionView;

public class CollectionPresenter extends BasePresenterIml<CollectionView> implements IMyCollection{
	CollectionApi collectionApi = mRetrofitClient.createLoggedService(CollectionApi.class);
	/**
	 * Same interface as collectionApi but built through createSignedService; only cancelCollect
	 * uses it.
	 */
	CollectionApi cancelApi = mRetrofitClient.createSignedService(CollectionApi.class);
	@Override
	public void getMyCollection(String userId, String token, int page, int pageSize) {
		// page and pageSize are forwarded unchanged; no range check happens here.
		mSubscription = collectionApi.getMyCollection(userId , token , page , pageSize).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Object>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// Any failure ends in showCollectionFail; the error itself is not passed on.
				mView.showCollectionFail();
			}

			@Override
			public void onNext(Object o) {
				handleResponse((BaseResponse<MyCollection>)o);
			}

			public void handleResponse(BaseResponse<MyCollection> response){
				// The data is passed on without a null or empty check.
				mView.showCollection(response.getData());;
			}
		});
	}

	@Override
	public void cancelCollect(String userId , String token , String resourceId , int isCollect) {
		// The progress dialog comes up before the request starts. Success ends in
		// showCancelSuccess and failure in showCancelResult.
		mView.showProgressDialog();
		// isCollect is forwarded as given; this method does not interpret its value.
		mSubscription = cancelApi.saveResourceIsCollect(userId , token , resourceId , isCollect).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Object>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				mView.showCancelResult(e.getMessage());
			}

			@Override
			public void onNext(Object o) {
				handleResponse((BaseResponse)o);
			}

			public void handleResponse(BaseResponse response){
				// The response body is ignored, so any emitted response counts as success.
				mView.showCancelSuccess();
			}
		});
	}
}
