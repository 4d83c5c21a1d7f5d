/*
 * Fetches the resources of the space identified by spaceId and passes the list to showResources.
 * The request runs on the I/O scheduler and results arrive on the Android main thread. The error
 * and completion callbacks are empty, so the view hears nothing when the fetch fails.
 */
package com.zaltaza.wisdom.social.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.social.api.ResourceService;
import com.zaltaza.wisdom.social.model.IResourceInfo;
import com.zaltaza.wisdom.social.model.ResourceInfo;
import com.zaltaza.wisdom.social.view.ResourceView;

import java.util.List;

public class ResourcePresenter extends BasePresenterIml<ResourceView> implements IResourceInfo {
    ResourceService api = mRetrofitClient.create(ResourceService.class);

    @Override
    public void getSpaceResourceInfo(String userId, String token, String spaceId) {
        mSubscription = api.fetchSpaceResources(userId, token, spaceId).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                handleResponse((BaseResponse<List<ResourceInfo>>) o);
            }

            public void handleResponse(BaseResponse<List<ResourceInfo>> response) {
                // getData() is handed over exactly as returned, so whatever list it yields,
                // including an empty one, reaches showResources unchanged.
                mView.showResources(response.getData());
            }
        });
    }
}
