/*
 * Retrofit declaration of the login call: a POST whose five parameters travel in the query string,
 * answered by an Observable of a BaseResponse wrapping the User.
 */
package com.zaltaza.wisdom.login;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.login.model.User;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface LoginApi {

    @POST("api/login/login")
    Observable<BaseResponse<User>> login(@Query("account") String account, @Query("password") String password, @Query("unlogin") String unLogin, @Query("appType") String appType, @Query("appImei") String appImei);
}
