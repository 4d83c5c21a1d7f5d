/*
 * Presenter for LiveView that holds a ResourceAuxApi service, created from the primary Retrofit
 * service when the presenter is constructed.
 */
package com.zaltaza.wisdom.resource.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.resource.api.ResourceAuxApi;
import com.zaltaza.wisdom.resource.model.ILive;
import com.zaltaza.wisdom.resource.view.LiveView;

public class LivePresenter extends BasePresenterIml<LiveView> implements ILive {
    ResourceAuxApi liveApi = mRetrofitClient.createPrimaryService(ResourceAuxApi.class);

    @Override
    public void getLiveInfo() {
    }
}
