/*
 * Retrofit declaration for a single POST that sends a user id and a sign value and receives a
 * BaseResponse carrying a string.
 */
package com.zaltaza.wisdom.network.api;

import com.zaltaza.wisdom.base.BaseResponse;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface PersonApi {

    @POST("/api/openApi/personApp/isPerfect")
    Observable<BaseResponse<String>> checkPerfect(@Query("userId") String userId,@Query("sign") String sign);

}
