package com.zaltaza.wisdom.clock.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.clock.api.ParentPunchApi;
import com.zaltaza.wisdom.clock.model.IPunchDynamic;
import com.zaltaza.wisdom.clock.model.ParentPunchDynamic;
import com.zaltaza.wisdom.clock.model.PunchDynamic;
import com.zaltaza.wisdom.clock.model.PunchPraise;
import com.zaltaza.wisdom.clock.view.PunchDynamicView;

import rx.k;

/**
 * Loads, deletes, likes and comments on punch posts. All seven requests share one mSubscription,
 * so it refers only to the last one started.
 */
public class PunchDynamicPresenter extends BasePresenterIml<PunchDynamicView> implements IPunchDynamic {
    ParentPunchApi api = mRetrofitClient.createService(ParentPunchApi.class);
    /**
     * The parent list, the teacher list and getTeacherPunchDynamic all report through
     * onDynamicLoaded and onDynamicFailed. The view cannot tell from the callback which request
     * produced a result, and overlapping loads may finish in either order.
     */
    @Override
    public void getParentDynamic(String userId, String token, int page, int limit, int type, String class_id, String keyword, String date) {
        // Eight values are forwarded unchanged. Several adjacent Strings mean a swapped argument
        // still compiles, so the order must match ParentPunchApi.getParentDynamic.
        mSubscription = api.getParentDynamic(userId,token,page,limit,type,class_id,keyword,date)
                .d(rx.e.c.e())
                .a(rx.a.b.a_2.a())
                .b(new k() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                       mView.onDynamicFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<ParentPunchDynamic>)o);
                    }

                    public void handleResponse(BaseResponse<ParentPunchDynamic> o) {
                            mView.onDynamicLoaded(o.getData());
                    }
                });
    }

    /**
     * This uses the same response type and callbacks as getParentDynamic, with paging arguments
     * only.
     */
    @Override
    public void getTeacherDynamic(String userId, String token, int page, int limit) {
        mSubscription = api.getTeacherDynamic(userId,token,page,limit)
                .d(rx.e.c.e())
                .a(rx.a.b.a_2.a())
                .b(new k() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onDynamicFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<ParentPunchDynamic>)o);
                    }

                    public void handleResponse(BaseResponse<ParentPunchDynamic> o) {
                            mView.onDynamicLoaded(o.getData());
                    }
                });
    }

    /**
     * position reaches the view only on success; onDeleteDynamicFailed gets just the message.
     */
    @Override
    public void deletePunchDynamic(String userId, String token, String time_line_id, final int position) {
        mSubscription = api.deletePunchDynamic(userId,token,time_line_id)
                .d(rx.e.c.e())
                .a(rx.a.b.a_2.a())
                .b(new k() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onDeleteDynamicFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The data type is left open because only the message and position are
                        // used.
                        handleResponse((BaseResponse<?>)o);
                    }

                    public void handleResponse(BaseResponse<?> o) {
                            mView.onDeleteDynamicSuccess(o.getMsg(),position);
                    }
                });
    }

    /**
     * position is kept for onPraiseSuccess only; onPraiseFailed carries no position.
     */
    @Override
    public void dynamicPraise(String userId, String token,String time_line_id, String target_id, String target_type, String target_user, int type, final int position) {
        // Four adjacent String ids plus type are sent in this order, and a swap still compiles.
        mSubscription = api.dynamicPraise(userId,token,time_line_id,target_id,target_type,target_user,type)
                .d(rx.e.c.e())
                .a(rx.a.b.a_2.a())
                .b(new k() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onPraiseFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<PunchPraise>)o);
                    }

                    public void handleResponse(BaseResponse<PunchPraise> o) {
                            mView.onPraiseSuccess(o.getData(),position);
                    }
                });
    }

    /**
     * The created comment comes back as a CommentRecordListBean and goes to the view together with
     * position.
     */
    @Override
    public void dynamicEvaluate(String userId, String token, String time_line_id, String content, final int position) {
        mSubscription = api.dynamicEvaluate(userId,token,time_line_id,content)
                .d(rx.e.c.e())
                .a(rx.a.b.a_2.a())
                .b(new k() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onEvaluateFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<PunchDynamic.CommentRecordListBean>)o);
                    }

                    public void handleResponse(BaseResponse<PunchDynamic.CommentRecordListBean> o) {
                            mView.onEvaluateSuccess(o.getData(),position);
                    }
                });
    }

    /**
     * Success reports only position; the whole response body, including its message, is ignored.
     */
    @Override
    public void deleteDynamicEvaluation(String userId, String token, String dynamicId, final int position) {
        mSubscription = api.deleteDynamicEvaluation(userId,token,dynamicId)
                .d(rx.e.c.e())
                .a(rx.a.b.a_2.a())
                .b(new k() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onDeleteEvaluationFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<?>)o);
                    }

                    public void handleResponse(BaseResponse<?> o) {
                            mView.onDeleteEvaluationSuccess(position);
                    }
                });
    }

    /**
     * Results arrive through the same onDynamicLoaded and onDynamicFailed as the other list loads.
     */
    @Override
    public void getTeacherPunchDynamic(String userId, String token, String activityId, int page, int offset) {
        mSubscription = api.getTeacherPunchDynamic(userId,token,activityId,page,offset)
                .d(rx.e.c.e())
                .a(rx.a.b.a_2.a())
                .b(new k() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onDynamicFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // This unchecked cast verifies only BaseResponse, not its
                        // ParentPunchDynamic data.
                        handleResponse((BaseResponse<ParentPunchDynamic>)o);
                    }

                    public void handleResponse(BaseResponse<ParentPunchDynamic> o) {
                            mView.onDynamicLoaded(o.getData());
                    }
                });
    }
}
