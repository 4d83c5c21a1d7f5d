/*
 * Fetches the members of one space through ClassMemberService and passes the response's data
 * object, unchanged, to SpaceMemberView.showSpaceMember. The request runs on an io thread and the
 * result is delivered on the main thread; any failure goes to loadFail instead.
 */
package com.zaltaza.wisdom.social.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.social.api.ClassMemberService;
import com.zaltaza.wisdom.social.model.ISpaceMember;
import com.zaltaza.wisdom.social.model.SpaceMemberEntity;
import com.zaltaza.wisdom.social.view.SpaceMemberView;

public class SpaceMemberPresenter extends BasePresenterIml<SpaceMemberView> implements ISpaceMember {


    /**
     * Built once in the constructor from the inherited mRetrofitClient.
     */
    ClassMemberService spaceMemberService;

    public SpaceMemberPresenter() {
        spaceMemberService = mRetrofitClient.create(ClassMemberService.class);
    }

    @Override
    public void getSpaceMemberInfo(String userId, String token, String spaceId) {
        // spaceId selects the space. Since the result is delivered on the main thread, mView must
        // still be attached when it arrives.
        spaceMemberService.fetchClassMembers(userId, token, spaceId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber(){

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object data) {
                        parseMemberInfo((BaseResponse<SpaceMemberEntity>) data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loadFail();
                    }

                    public void parseMemberInfo(BaseResponse<SpaceMemberEntity> spaceMemberInfoResponse) {
                        // getData() is forwarded without a null check, so the view receives
                        // whatever the response held.
                        mView.showSpaceMember(spaceMemberInfoResponse.getData());
                    }
                });
    }
}
