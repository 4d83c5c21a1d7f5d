/*
 * Retrofit declarations for the token endpoint. Each method POSTs the account and password as
 * query parameters and returns an RxJava Observable of a BaseResponse wrapping a TokenModel. The
 * first two methods are identical apart from their names, and the third leaves out the
 * isResoucePost flag.
 */
package com.zaltaza.wisdom.network.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.base.model.TokenModel;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface AuthApi {
    @POST("api/openApi/auth/getToken")
    Observable<BaseResponse<TokenModel>> getTokenForResource(@Query("account") String account, @Query("password") String password, @Query("isResoucePost") String isResoucePost);

    @POST("api/openApi/auth/getToken")
    Observable<BaseResponse<TokenModel>> getTokenForResourcePost(@Query("account") String account, @Query("password") String password, @Query("isResoucePost") String isResoucePost);


    @POST("api/openApi/auth/getToken")
    Observable<BaseResponse<TokenModel>> getToken(@Query("account") String account, @Query("password") String password);

}
