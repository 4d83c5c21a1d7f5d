/*
 * Runs five requests for one circle over a shared logged-in CircleApi service. They fetch its
 * details, page through its members, page through its posts, join or leave it, and fetch its hot
 * post. Each request runs on the io scheduler, reports on the main thread and overwrites
 * mSubscription. So when several start together, only the last one stays referenced there. Each
 * request has its own error callback on ZoneDetailView, which lets the screen show each section's
 * failure on its own.
 */
package com.zaltaza.wisdom.mine.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.mine.api.CircleApi;
import com.zaltaza.wisdom.mine.model.ZoneMember;
import com.zaltaza.wisdom.mine.view.ZoneDetailView;
import com.zaltaza.wisdom.social.model.IZoneDetail;
import com.zaltaza.wisdom.social.model.MyZone;
import com.zaltaza.wisdom.social.model.Topic;
import com.zaltaza.wisdom.social.model.ZoneState;

public class ZoneDetailPresenter extends BasePresenterIml<ZoneDetailView> implements IZoneDetail{
/**
 * Built once and shared by all five requests.
 */
CircleApi zoneDetailApi = mRetrofitClient.createLoggedService(CircleApi.class);
	@Override
	public void getZoneDetail(String userId,String token,String circleId) {
		// circleId is forwarded unchanged; this method does no validation.
		mSubscription = zoneDetailApi.getCircleDetail(userId , token , circleId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Object>() {
			@Override
			public void onCompleted() {
				
			}

			@Override
			public void onError(Throwable e) {
				// Detail failures go to showZoneInfoError, separate from the member, topic, state
				// and hot-topic errors.
				mView.showZoneInfoError(e.getMessage());
			}

			@Override
			public void onNext(Object o) {
				handleResponse((BaseResponse<MyZone>)o);
			}

			public void handleResponse(BaseResponse<MyZone> response){
				// The MyZone data reaches the view as received, with no null check.
				mView.showZoneInfo(response.getData());
			}
		});
	}

	@Override
	public void getZoneMember(String userId,String token,String circleId, int page,int pageSize) {
		// page and pageSize pass straight through; the server decides what an out-of-range page
		// returns.
		mSubscription = zoneDetailApi.getCircleUserList(userId,token,circleId, page,pageSize).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Object>() {
			@Override
			public void onCompleted() {
				
			}

			@Override
			public void onError(Throwable e) {
				// Member-list failures go to showZoneMessage.
				mView.showZoneMessage(e.getMessage());
			}

			@Override
			public void onNext(Object o) {
				// The cast checks only BaseResponse at runtime; the ZoneMember payload type is
				// erased.
				handleResponse((BaseResponse<ZoneMember>)o);
			}

			public void handleResponse(BaseResponse<ZoneMember> response){
				mView.showZoneMember(response.getData());
			}
		});
	}

	@Override
	public void getZoneTopic(String userId,String token,String circleId, int page,int pageSize) {
		// Posts are paged with the same page and pageSize arguments as members, but from a
		// separate endpoint.
		mSubscription = zoneDetailApi.getCircleDetailContent(userId,token,circleId, page,pageSize).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Object>() {
			@Override
			public void onCompleted() {
				
			}

			@Override
			public void onError(Throwable e) {
				// Post-list failures go to showTopicError.
				mView.showTopicError(e.getMessage());
			}

			@Override
			public void onNext(Object o) {
				handleResponse((BaseResponse<Topic>)o);
			}

			public void handleResponse(BaseResponse<Topic> response){
				// A single Topic object arrives here, not a bare list, and is passed on whole.
				mView.showTopicInfo(response.getData());
			}
		});
	}

	@Override
	public void updateZoneState(String userId,String token,String circleId,String isAdd) {
		// isAdd is forwarded as a String, exactly as given; this method does not interpret it.
		mSubscription = zoneDetailApi.addOrExitCircle(userId,token,circleId,isAdd).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Object>() {
			@Override
			public void onCompleted() {
				
			}

			@Override
			public void onError(Throwable e) {
				// Failures of the join-or-leave request go to showZoneStateError.
				mView.showZoneStateError(e.getMessage());
			}

			@Override
			public void onNext(Object o) {
				handleResponse((BaseResponse<ZoneState>)o);
			}

			public void handleResponse(BaseResponse<ZoneState> response){
				// The returned ZoneState is handed to showZoneStateInfo unchecked.
				mView.showZoneStateInfo(response.getData());
			}
		});
	}

	@Override
	public void getZoneHotTopic(String userId, String token, String circleId) {
		// Takes no paging arguments and asks for one hot post of the circle.
		mSubscription = zoneDetailApi.getCircleHotPostDetail(userId , token, circleId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Object>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// Hot-post failures have their own callback, showHotTopicError.
				mView.showHotTopicError(e.getMessage());
			}

			@Override
			public void onNext(Object o) {
				// The payload is expected as a single Topic.RowsEntity rather than a Topic; only
				// BaseResponse is checked at runtime.
				handleResponse((BaseResponse<Topic.RowsEntity>)o);
			}

			public void handleResponse(BaseResponse<Topic.RowsEntity> response){
				// The single row goes to showTopicRow, apart from the paged posts shown by
				// showTopicInfo.
				mView.showTopicRow(response.getData());
			}
		});
	}
}
