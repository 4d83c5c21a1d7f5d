/*
 * Lists released tasks page by page for a class and loads the user's full class list, feeding both
 * to ReleaseTaskView. Both requests use one ReleaseTaskApi proxy, run on the io scheduler, deliver
 * on the main thread and overwrite the shared mSubscription. Released-task failures reach
 * showError, while class-list failures produce no view callback.
 */
package com.zaltaza.wisdom.homework.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.homework.api.ReleaseTaskApi;
import com.zaltaza.wisdom.homework.model.GetAllClassListInfo;
import com.zaltaza.wisdom.homework.model.IReleaseTask;
import com.zaltaza.wisdom.homework.model.ReleaseTaskInfo;
import com.zaltaza.wisdom.homework.view.ReleaseTaskView;

import java.util.List;

import rx.Subscriber;

public class ReleaseTaskPresenter extends BasePresenterIml<ReleaseTaskView> implements IReleaseTask {

    ReleaseTaskApi releaseTaskApi = mRetrofitClient.create(ReleaseTaskApi.class);

    @Override
    public void getReleaseTaskInfo(String userId, String token, int pageNum, int pageSize, int classId) {
        // pageNum, pageSize and classId are forwarded as given, so the paging state and the class
        // filter are kept by the caller.
        mSubscription = releaseTaskApi.getReleaseTaskList(userId, token, pageNum, pageSize, classId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<ReleaseTaskInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<ReleaseTaskInfo> response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseResponse<ReleaseTaskInfo> response) {
                        // One page of results is forwarded, and the presenter does not accumulate
                        // pages.
                        mView.showReleaseResult(response.getData());
                    }
                });
    }

    @Override
    public void getAllClassList(String userId, String token) {
        mSubscription = releaseTaskApi.getAllClassList(userId, token)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<List<GetAllClassListInfo>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // With an empty body here, a failed class-list load leaves the view with
                    // neither options nor any message.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<GetAllClassListInfo>> response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseResponse<List<GetAllClassListInfo>> response) {
                        // The list is passed whole, and the view builds its class choices from it.
                        mView.showClassOptions(response.getData());
                    }
                });
    }

}
