/*
 * Drives the punch feed for PunchDynamicView. Three list loads fill the feed, and four item
 * actions delete a post, praise it, add a comment and delete a comment. Every request runs on an
 * RxJava IO thread and reports on the Android main thread. On success each item action hands a row
 * position back so the view can update that row. Each method replaces mSubscription with its own
 * subscription, so the field tracks only the request started last.
 */
package com.zaltaza.wisdom.clock.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.clock.api.ParentPunchApi;
import com.zaltaza.wisdom.clock.model.IPunchDynamic;
import com.zaltaza.wisdom.clock.model.ParentPunchDynamic;
import com.zaltaza.wisdom.clock.model.PunchDynamic;
import com.zaltaza.wisdom.clock.model.PunchPraise;
import com.zaltaza.wisdom.clock.view.PunchDynamicView;

import rx.Subscriber;

public class PunchDynamicPresenter extends BasePresenterIml<PunchDynamicView> implements IPunchDynamic {
    /**
     * Initialised at construction, after the BasePresenterIml constructor has run, so
     * mRetrofitClient must already be set.
     */
    ParentPunchApi api = mRetrofitClient.createService(ParentPunchApi.class);
    /**
     * The parent list, the teacher list and getTeacherPunchDynamic all report through
     * showParentDynamic and showDynamicError. The view cannot tell from the callback which request
     * produced a result, and overlapping loads may finish in either order.
     */
    @Override
    public void getParentDynamic(String userId, String token, int page, int limit, int isHistory, String time, String activityId, String studentId) {
        mSubscription = api.getParentDynamic(userId,token,page,limit,isHistory,time,activityId,studentId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    // Nothing happens on completion, so the view hears only through onNext or
                    // onError and gets no separate end-of-load signal. Any loading indicator has
                    // to be cleared in those callbacks.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                       mView.showDynamicError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The cast is unchecked. All three list loads cast to
                        // BaseResponse<ParentPunchDynamic>, which is what lets them share
                        // showParentDynamic.
                        handleResponse((BaseResponse<ParentPunchDynamic>)o);
                    }

                    public void handleResponse(BaseResponse<ParentPunchDynamic> o) {
                            mView.showParentDynamic(o.getData());
                    }
                });
    }

    @Override
    public void getTeacherDynamic(String userId, String token, int page, int limit) {
        // Unlike getParentDynamic, this sends no activity, student, time or history filter; page
        // and limit go to the api as given.
        mSubscription = api.getTeacherDynamic(userId,token,page,limit)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showDynamicError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<ParentPunchDynamic>)o);
                    }

                    public void handleResponse(BaseResponse<ParentPunchDynamic> o) {
                            mView.showParentDynamic(o.getData());
                    }
                });
    }

    /**
     * position reaches the view only on success; showError gets just the message.
     */
    @Override
    public void deletePunchDynamic(String userId, String token, String dynamicId, final int position) {
        mSubscription = api.deletePunchDynamic(userId,token,dynamicId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Delete failures use the general showError, not showDynamicError, so they
                        // stay apart from list-load errors.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The data type is a wildcard because only the message is read from a
                        // delete response.
                        handleResponse((BaseResponse<?>)o);
                    }

                    public void handleResponse(BaseResponse<?> o) {
                            mView.showDeleteResult(o.getMsg(),position);
                    }
                });
    }

    /**
     * position is kept for showPraise only; showPraiseResult carries no position.
     */
    @Override
    public void dynamicPraise(String userId, String token,String dynamicId, String studentId, String studentName, String teacherName, int type, final int position) {
        // type is forwarded unchanged; no value is checked here.
        mSubscription = api.dynamicPraise(userId,token,dynamicId,studentId,studentName,teacherName,type)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure goes to showPraiseResult and success to showPraise, so the view
                        // learns the outcome from which method is called.
                        mView.showPraiseResult(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<PunchPraise>)o);
                    }

                    public void handleResponse(BaseResponse<PunchPraise> o) {
                            mView.showPraise(o.getData(),position);
                    }
                });
    }

    @Override
    public void dynamicEvaluate(String userId, String token, String dynamicId, String content, final int position) {
        // content is sent as given, so an empty comment is not rejected here.
        mSubscription = api.dynamicEvaluate(userId,token,dynamicId,content)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure gives only the text to showEvaluateResult, without position, so
                        // this callback alone does not say which row's comment failed.
                        mView.showEvaluateResult(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<PunchDynamic.CommentRecordListBean>)o);
                    }

                    public void handleResponse(BaseResponse<PunchDynamic.CommentRecordListBean> o) {
                            // Success hands the new comment record and the row position to
                            // showComment, so the view can place it in that row.
                            mView.showComment(o.getData(),position);
                    }
                });
    }

    @Override
    public void deleteDynamicEvaluation(String userId, String token, String commentId, final int position) {
        // Takes the comment's id, not the post's; position is what gets passed on to
        // showCommentCount.
        mSubscription = api.deleteDynamicEvaluation(userId,token,commentId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures go to showMessage, a different method from the ones used for
                        // evaluate and praise errors.
                        mView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<?>)o);
                    }

                    public void handleResponse(BaseResponse<?> o) {
                            // The response body is not read: reaching onNext counts as success,
                            // and only the position goes to the view.
                            mView.showCommentCount(position);
                    }
                });
    }

    /**
     * Results arrive through the same showParentDynamic and showDynamicError as the other list loads.
     */
    @Override
    public void getTeacherPunchDynamic(String userId, String token, String activityId, int page, int pageSize) {
        // Differs from getTeacherDynamic by also sending activityId; page and pageSize are
        // forwarded unchecked.
        mSubscription = api.getTeacherPunchDynamic(userId,token,activityId,page,pageSize)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showDynamicError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<ParentPunchDynamic>)o);
                    }

                    public void handleResponse(BaseResponse<ParentPunchDynamic> o) {
                            mView.showParentDynamic(o.getData());
                    }
                });
    }
}
