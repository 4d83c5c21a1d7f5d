/*
 * Pages through unreleased homework tasks and hands each page to HomeWorkHomePageView. Each call
 * unsubscribes the previous request before starting a new one on the io scheduler, so this
 * presenter has at most one page request live. Results reach the view on the main thread through
 * showHomePageList or showHomePageError.
 */
package com.zaltaza.wisdom.homework.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.homework.api.UnreleasedTaskApi;
import com.zaltaza.wisdom.homework.model.HomeWorkHomePageListInfo;
import com.zaltaza.wisdom.homework.model.IHomeWorkHomePage;
import com.zaltaza.wisdom.homework.view.HomeWorkHomePageView;

import rx.Subscriber;

public class HomeWorkHomePagePresenter extends BasePresenterIml<HomeWorkHomePageView> implements IHomeWorkHomePage {

    UnreleasedTaskApi homeWorkHomePageApi = mRetrofitClient.create(UnreleasedTaskApi.class);

    @Override
    public void getHomeWorkHomePageInfo(String userId, String token, int currentPage, int pageSize) {
        // A pull drops a load-more still in flight, whose late page would be taken for page 1.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // currentPage and pageSize go to the server as given. The presenter keeps no page counter,
        // so the caller has to track which page it asked for.
        mSubscription = homeWorkHomePageApi.getUnreleasedTaskList(userId, token, currentPage, pageSize)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<HomeWorkHomePageListInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showHomePageError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<HomeWorkHomePageListInfo> response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseResponse<HomeWorkHomePageListInfo> response) {
                        // Pages are not merged here; each call forwards only the page it received.
                        mView.showHomePageList(response.getData());
                    }
                });
    }

}
