/*
 * Both requests go through one logged-in CircleApi service on the io scheduler and report on the
 * main thread. Each overwrites the shared mSubscription, so only the request started last stays
 * referenced. The two requests report failures to different view callbacks. The discussion handler
 * unwraps the rows before handing them to the view, while the base-info handler passes the whole
 * object.
 */
package com.zaltaza.wisdom.mine.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.mine.api.CircleApi;
import com.zaltaza.wisdom.mine.view.TopicDetailView;
import com.zaltaza.wisdom.social.model.ITopicDetail;
import com.zaltaza.wisdom.social.model.TopicDetailInfo;

/**
 * Loads a post's base info and its discussion list, both keyed by postId and page.
 */
public class TopicDetailPresenter extends BasePresenterIml<TopicDetailView> implements ITopicDetail{
/**
 * Shared by both requests for the lifetime of the presenter.
 */
CircleApi topicDetailApi = mRetrofitClient.createLoggedService(CircleApi.class);
	@Override
	public void getTopicDetailInfo(String userId,String token,String postId, int page) {
		// page is sent with the base-info request as well as with the discussion list.
		mSubscription = topicDetailApi.getPostBaseInfo(userId , token , postId , page).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Object>() {
			@Override
			public void onCompleted() {
				
			}

			@Override
			public void onError(Throwable e) {
				// Base-info failures go to showTopicMessage; discussion failures use
				// showTopicError.
				mView.showTopicMessage(e.getMessage());
			}

			@Override
			public void onNext(Object o) {
				handleResponse((BaseResponse<TopicDetailInfo>)o);
			}

			public void handleResponse(BaseResponse<TopicDetailInfo> response){
				// The whole TopicDetailInfo is handed over; no field is unpacked here.
				mView.showTopicDetail(response.getData());
			}
		});
	}

	@Override
	public void queryDiscussList(String userId,String token,String postId, int page) {
		// Starting this while getTopicDetailInfo is pending replaces mSubscription's reference to
		// that earlier request.
		mSubscription = topicDetailApi.queryDiscussList(userId,token,postId, page).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Object>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// Only failures of the discussion list reach showTopicError.
				mView.showTopicError(e.getMessage());
			}

			@Override
			public void onNext(Object o) {
				handleResponse((BaseResponse<TopicDetailInfo.DiscussListBean>)o);
			}

			public void handleResponse(BaseResponse<TopicDetailInfo.DiscussListBean> response){
				// getData() must be non-null here, because getRows is called on it. Only the rows
				// reach the view, not the bean's other fields.
				mView.showDiscussList(response.getData().getRows());
			}
		});

	}
}
