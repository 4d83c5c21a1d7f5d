/*
 * Declares the Retrofit calls for the parent-class feature: a paged list, a status check, the
 * details of one class and sign-up. getStatus answers two different questions depending on its
 * type argument. getTrainInfo and signUp both name the child by studentName, so a child must be
 * chosen before either call. Every call is a POST with userId and sign in the query string and
 * emits a BaseResponse through an RxJava 1 Observable.
 */
package com.zaltaza.wisdom.application.api;

import com.zaltaza.wisdom.application.model.ParentClassEntity;
import com.zaltaza.wisdom.base.BaseResponse;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface TrainService {

    /**
     * 家长课堂列表
     */
    @POST("api/openApi/trainMain/index")
    Observable<BaseResponse<ParentClassEntity>> index(@Query("userId") String userId, @Query("sign") String sign,
                                                      @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * type 0：是否显示家长课堂模块；type 1：课堂 trainId 是否已报名（1 是，0 否）
     */
    @POST("api/openApi/trainMain/getStatus")
    Observable<BaseResponse<Integer>> getStatus(@Query("userId") String userId, @Query("sign") String sign,
                                                @Query("trainId") String trainId, @Query("type") int type);

    /**
     * 课堂详情，带孩子 studentName 的信息
     */
    @POST("api/openApi/trainMain/getTrainInfo")
    Observable<BaseResponse<ParentClassEntity.RowsBean>> getTrainInfo(@Query("userId") String userId,
                                                                     @Query("sign") String sign,
                                                                     @Query("trainId") String trainId,
                                                                     @Query("studentName") String studentName);

    /**
     * 为孩子 studentName 报名，返回状态 1
     */
    @POST("api/openApi/trainMain/signUp")
    Observable<BaseResponse<Integer>> signUp(@Query("userId") String userId, @Query("sign") String sign,
                                             @Query("trainId") String trainId, @Query("studentName") String studentName);
}
