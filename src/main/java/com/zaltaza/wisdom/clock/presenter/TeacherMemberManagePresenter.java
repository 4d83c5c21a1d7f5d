/*
 * Lists an activity's members page by page and sends a blacklist request for one student, for
 * TeacherMemberManageView. Both requests run on an RxJava IO thread and report on the Android main
 * thread. The list uses showMembers and showError; the blacklist call uses showBlackListResult and
 * showMessage. Each call replaces mSubscription, so the field holds only the later request.
 */
package com.zaltaza.wisdom.clock.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.clock.api.TeacherPunchApi;
import com.zaltaza.wisdom.clock.model.ITeacherMemberManage;
import com.zaltaza.wisdom.clock.model.TeacherMemberManageModel;
import com.zaltaza.wisdom.clock.view.TeacherMemberManageView;

import rx.Subscriber;

public class TeacherMemberManagePresenter extends BasePresenterIml<TeacherMemberManageView> implements ITeacherMemberManage {
    /**
     * Initialised at construction, after the BasePresenterIml constructor, so mRetrofitClient must
     * already be set.
     */
    TeacherPunchApi api = mRetrofitClient.createService(TeacherPunchApi.class);
    @Override
    public void getMemberData(String token, String userId, String activityId, String tag, String page, String pageSize) {
        // Here token comes first and userId second, the reverse of most presenters in this
        // package, and the api gets them in that order. page and pageSize are unparsed Strings.
        mSubscription = api.getMemberData(token,userId,activityId,tag,page,pageSize)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<TeacherMemberManageModel>)o);
                    }

                    public void handleResponse(BaseResponse<TeacherMemberManageModel> o) {
                            mView.showMembers(o.getData());
                    }
                });
    }

    @Override
    public void joinBlackList(String token, String userId, String studentId, String stuActivityId, String status) {
        // status is forwarded unchanged and not checked here; stuActivityId is sent alongside
        // studentId.
        mSubscription = api.joinBlackList(token,userId,studentId,stuActivityId,status)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<String>)o);
                    }

                    public void handleResponse(BaseResponse<String> o) {
                            // Success shows only the server's message; the String data in the
                            // response is not used.
                            mView.showBlackListResult(o.getMsg());
                    }
                });
    }
}
