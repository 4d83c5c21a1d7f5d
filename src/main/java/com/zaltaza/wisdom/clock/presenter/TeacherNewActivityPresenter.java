/*
 * createNewActivity sends a new activity's fields on an RxJava IO thread. On the Android main
 * thread, it gives the returned share data to showShare or an error's message to showMessage. Each
 * call replaces the inherited mSubscription.
 */
package com.zaltaza.wisdom.clock.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.clock.api.TeacherPunchApi;
import com.zaltaza.wisdom.clock.model.ITeacherNewActivity;
import com.zaltaza.wisdom.clock.model.ShareEntity;
import com.zaltaza.wisdom.clock.view.TeacherNewActivityView;

import rx.Subscriber;

public class TeacherNewActivityPresenter extends BasePresenterIml<TeacherNewActivityView> implements ITeacherNewActivity {
    /**
     * Created at construction, after the BasePresenterIml constructor, so mRetrofitClient has to
     * be set by then.
     */
    TeacherPunchApi api = mRetrofitClient.createService(TeacherPunchApi.class);

    /**
     * beginTime, endTime and type are Strings and are not parsed or checked here.
     */
    @Override
    public void createNewActivity(String userId, String token, String classList, String subjectId, String subjectName, String name, String beginTime, String endTime, String type, String content) {
        // classList is passed as a single String, so any list format must be built by the caller;
        // subjectId and subjectName are sent together.
        mSubscription = api.createNewActivity(userId,token,classList,subjectId,subjectName,name,beginTime,endTime,type,content)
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
                        handleResponse((BaseResponse<ShareEntity>)o);
                    }

                    public void handleResponse(BaseResponse<ShareEntity> o) {
                            // Success is marked only by the share data arriving; no response
                            // status or message is read here.
                            mView.showShare(o.getData());
                    }
                });
    }

}
