/*
 * Retrofit declaration of one POST call whose parameters all go in the query string and whose
 * result arrives as an RxJava Observable.
 */
package com.zaltaza.wisdom;

import com.zaltaza.wisdom.base.BaseResponse;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * A proxy from a Retrofit instance is needed to call it, and each subscription sends one request.
 */
public interface ResourceApi {
    /**
     * 获取网师资源库
     */
    @POST("api/openApi/resource/masterSubjectResource")
    Observable<BaseResponse> getMasterSubjectResource(@Query("userId") String userId, @Query("sign") String sign, @Query("studioId") String
            studioId,
                                               @Query("page") String page);
}
