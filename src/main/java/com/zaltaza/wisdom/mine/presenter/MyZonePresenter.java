/*
 * Drives a circle screen over one logged-in CircleApi service, with four requests. They fetch the
 * user's circles by name, fetch hot circles, page through hot posts, and join or leave a circle.
 * Every request runs on the io scheduler, reports on the main thread and overwrites mSubscription,
 * so only the latest request is referenced. Each request has its own view callbacks for success
 * and failure. This lets a failure in one list show without disturbing another.
 */
package com.zaltaza.wisdom.mine.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.mine.api.CircleApi;
import com.zaltaza.wisdom.mine.view.MyZoneView;
import com.zaltaza.wisdom.social.model.IMyZone;
import com.zaltaza.wisdom.social.model.MyZone;
import com.zaltaza.wisdom.social.model.Topic;
import com.zaltaza.wisdom.social.model.ZoneState;

import java.util.List;

public class MyZonePresenter extends BasePresenterIml<MyZoneView> implements IMyZone{
/**
 * Created once and shared by all four requests.
 */
CircleApi zoneApi = mRetrofitClient.createLoggedService(CircleApi.class);
	@Override
	public void getZoneInfo(String userId, String token,String circleName) {
		// circleName is forwarded unchanged; no filtering or trimming happens here.
		mSubscription = zoneApi.getMyCircleList(userId , token ,circleName).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Object>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// Errors from this request go to showZoneMessage; hot circles use showZoneError
				// instead.
				mView.showZoneMessage(e.getMessage());
			}

			@Override
			public void onNext(Object o) {
				handleResponse((BaseResponse<List<MyZone>>)o);
			}

			public void handleResponse(BaseResponse<List<MyZone>> response){
				// The user's circles go to showZones, while hot circles from the next method go to
				// appendZones.
				mView.showZones(response.getData());
			}
		});

	}

	@Override
	public void getHotZoneInfo(String userId, String token, String circleName) {
		// Hits a different endpoint with the same arguments as getZoneInfo.
		mSubscription = zoneApi.getHotCircleList(userId , token , circleName).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Object>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				mView.showZoneError(e.getMessage());
			}

			@Override
			public void onNext(Object o) {
				handleResponse((BaseResponse<List<MyZone>>)o);
			}

			public void handleResponse(BaseResponse<List<MyZone>> response){
				// Hot circles are appended through appendZones rather than shown through
				// showZones.
				mView.appendZones(response.getData());
			}
		});
	}

	@Override
	public void getHotTopic(String userId , String token , int page , int pageSize) {
		// page and pageSize pass straight to the server without any range check.
		mSubscription = zoneApi.getCirclePostList(userId , token , page , pageSize).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Object>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				mView.showTopicError(e.getMessage());
			}

			@Override
			public void onNext(Object o) {
				// One Topic object, not a list, is expected as the payload; the cast checks only
				// BaseResponse.
				handleResponse((BaseResponse<Topic>)o);
			}

			public void handleResponse(BaseResponse<Topic> response){
				mView.showTopic(response.getData());
			}
		});
	}

	@Override
	public void updateZoneState(String userId , String token , String circleId , String state) {
		// state is forwarded as given, and this method does not decide between joining and
		// leaving.
		mSubscription = zoneApi.addOrExitCircle(userId , token , circleId , state).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Object>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				mView.showZoneStateError(e.getMessage());
			}

			@Override
			public void onNext(Object o) {
				handleResponse((BaseResponse<ZoneState>)o);
			}

			public void handleResponse(BaseResponse<ZoneState> response){
				// The returned ZoneState is handed to the view unchecked.
				mView.showZoneState(response.getData());
			}
		});
	}
}
