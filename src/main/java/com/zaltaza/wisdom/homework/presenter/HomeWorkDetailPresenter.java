package com.zaltaza.wisdom.homework.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.homework.api.TeacherTaskDetailApi;
import com.zaltaza.wisdom.homework.model.HomeWorkDetailInfo;
import com.zaltaza.wisdom.homework.model.IHomeWorkDetail;
import com.zaltaza.wisdom.homework.view.HomeWorkDetailView;

import rx.k;

public class HomeWorkDetailPresenter extends BasePresenterIml<HomeWorkDetailView> implements IHomeWorkDetail {

    /**
     * Initialized after the BasePresenterIml constructor runs, so it depends on mRetrofitClient
     * being set there.
     */
    TeacherTaskDetailApi homeWorkDetailApi = mRetrofitClient.create(TeacherTaskDetailApi.class);

    @Override
    public void getHomeWorkDetailInfo(String userId, String token, String uid) {
        mSubscription = homeWorkDetailApi.getTeacherTaskDetail(userId, token, uid)
                .d(rx.e.c.e())
                .a(rx.a.b.a_2.a())
                .b(new k<BaseResponse<HomeWorkDetailInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the exception message reaches the view, and getMessage() can be
                        // null.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<HomeWorkDetailInfo> response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseResponse<HomeWorkDetailInfo> response) {
                        mView.showHomeWorkDetail(response.getData());
                    }
                });
    }

}
