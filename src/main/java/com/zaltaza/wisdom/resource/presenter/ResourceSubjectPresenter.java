/*
 * Fetches every resource entry of one subject through SubjectResourceApi on the primary Retrofit
 * service. It shows a progress dialog first, then delivers the list of resource info beans, or the
 * error message, to the view on the main thread.
 */
package com.zaltaza.wisdom.resource.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.resource.api.SubjectResourceApi;
import com.zaltaza.wisdom.resource.model.HomeResourceSubject;
import com.zaltaza.wisdom.resource.model.IResourceSubject;
import com.zaltaza.wisdom.resource.view.ResourceSubjectView;

import java.util.List;

public class ResourceSubjectPresenter extends BasePresenterIml<ResourceSubjectView> implements IResourceSubject {
    SubjectResourceApi resourceSubjectApi = mRetrofitClient.createPrimaryService(SubjectResourceApi.class);

    @Override
    public void getAllResourceSubject(String userId, String token, String subjectId) {

        // This runs on the calling thread before the request is subscribed, so the dialog is up
        // before any callback can arrive. No method in this class closes it.
        mView.showProgressDialog();
        mSubscription = resourceSubjectApi.getAllResourceSubject(userId, token, subjectId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showSubjectsError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The element type is the nested ResourceInfoBean, not HomeResourceSubject
                        // itself, and the cast does not check it.
                        BaseResponse<List<HomeResourceSubject.ResourceInfoBean>> response =
                                (BaseResponse<List<HomeResourceSubject.ResourceInfoBean>>) o;
                        mView.showSubjectInfos(response.getData());
                    }
                });


    }
}
