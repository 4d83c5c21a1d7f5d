/*
 * Fetches the class groups for the space given by spaceId and hands the list to the view.
 * getClassGroupInfo runs the request on the I/O scheduler, switches back to the Android main
 * thread, and sends the payload to showClassGroups or any error to loadFail.
 */
package com.zaltaza.wisdom.social.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.social.api.SpaceTeamService;
import com.zaltaza.wisdom.social.model.ClassGroup;
import com.zaltaza.wisdom.social.model.IClassGroup;
import com.zaltaza.wisdom.social.view.ClassGroupView;

import java.util.List;

public class ClassGroupPresenter extends BasePresenterIml<ClassGroupView> implements IClassGroup {
    /**
     * Built during instance initialization, which runs after the superclass constructor, so
     * mRetrofitClient must already be set by then.
     */
    SpaceTeamService api = mRetrofitClient.create(SpaceTeamService.class);

    @Override
    public void getClassGroupInfo(String userId, String token, String spaceId) {
        mSubscription = api.fetchSpaceTeams(userId, token, spaceId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.loadFail();
            }

            @Override
            public void onNext(Object o) {
                handleResponse((BaseResponse<List<ClassGroup>>)o);
            }

            public void handleResponse(BaseResponse<List<ClassGroup>> response) {
                mView.showClassGroups(response.getData());
            }
        });
    }
}
