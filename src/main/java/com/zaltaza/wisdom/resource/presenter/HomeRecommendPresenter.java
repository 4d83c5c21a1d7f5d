package com.zaltaza.wisdom.resource.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.resource.api.ResourceApi;
import com.zaltaza.wisdom.resource.model.IHomeRecommend;
import com.zaltaza.wisdom.resource.model.ResourceRecommend;
import com.zaltaza.wisdom.resource.view.HomeRecommendView;

import java.util.List;

/**
 * @function  推荐presenter
 */
public class HomeRecommendPresenter extends BasePresenterIml<HomeRecommendView> implements IHomeRecommend {
    /**
     * Both methods here go through the secondary service, not the primary one.
     */
    ResourceApi homeRecommendApi = mRetrofitClient.createSecondaryService(ResourceApi.class);

    @Override
    public void getHomeRecommend(String resource_type_id, String current, String limit, String access_token, String from, String grade_id, String course_id, String user_id) {
        // Each call replaces mSubscription, so only the latest request stays referenced.
        // Reassigning does not unsubscribe the earlier one.
        mSubscription = homeRecommendApi.getHomeRecommend(resource_type_id, current, limit, access_token, from, grade_id, course_id, user_id)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage() can be null, so showError must accept a null
                        // message.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast. A list of another element type fails only when its
                        // elements are read.
                        BaseResponse<List<ResourceRecommend>> response = (BaseResponse<List<ResourceRecommend>>) o;
                        mView.showRecommends(response.getData());
                    }
                });
    }

    @Override
    public void getPreviewUrl(String authorize, String resource_id, String resource_type, String position, String access_token, String file_id, String download) {
        // Shares mSubscription with getHomeRecommend. Starting a preview drops the reference to a
        // recommend request that is still pending.
        mSubscription = homeRecommendApi.getPreviewUrl(authorize, resource_id, resource_type, position, access_token, file_id, download)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showRecommendError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseResponse<String> response = (BaseResponse<String>) o;
                        mView.showRecommendMessage(response.getData());
                    }
                });
    }
}
