/*
 * Loads one page of resources filtered by grade, course and type tree, and resolves preview URLs,
 * both through a ResourceApi on the secondary Retrofit service. Requests run on the io scheduler,
 * and their results or error messages reach the view on the main thread. Each method has its own
 * pair of view callbacks. The two methods share mSubscription, which holds only the most recently
 * started request.
 */
package com.zaltaza.wisdom.resource.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.resource.api.ResourceApi;
import com.zaltaza.wisdom.resource.model.IResSortMember;
import com.zaltaza.wisdom.resource.model.ResourceSortBean;
import com.zaltaza.wisdom.resource.view.ResSortMemberView;

public class ResSortMemberPresenter extends BasePresenterIml<ResSortMemberView> implements IResSortMember {
    /**
     * Java runs this initializer after the superclass constructor, so mRetrofitClient must be set
     * by then.
     */
    ResourceApi resSortApi = mRetrofitClient.createSecondaryService(ResourceApi.class);

    @Override
    public void getResourceInfo(String userId, String token, String gradeId, String courseId, String typeTree, int page) {
        // page goes out unchanged, and paging state stays with the caller.
        mSubscription = resSortApi.getResourceInfo(userId, token, gradeId, courseId, typeTree, page)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Listing failures use showError while preview failures below use
                        // showSortError, so the view can tell the two apart.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseResponse<ResourceSortBean> response = (BaseResponse<ResourceSortBean>) o;
                        mView.showSortMembers(response.getData());
                    }
                });
    }

    @Override
    public void getPreviewUrl(String userId, String token, String resourceId, String suffix, String suffixType, String link, String pdfLink) {
        mSubscription = resSortApi.getPreviewUrl(userId, token, resourceId, suffix, suffixType, link, pdfLink)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showSortError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The preview response carries a String payload, which is passed straight
                        // to showSortMessage.
                        BaseResponse<String> response = (BaseResponse<String>) o;
                        mView.showSortMessage(response.getData());
                    }
                });
    }
}
