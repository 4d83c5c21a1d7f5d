/*
 * Retrofit declarations for phone verification: sending an SMS code to a mobile number and
 * checking a code.
 */
package com.zaltaza.wisdom.mine.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.login.model.User;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * sendSms returns a String payload, while checkPhoneSms returns a User. The Java parameter vCode
 * is sent under the query name code, together with the same mobile parameter that sendSms uses.
 */
public interface PhoneVerifyApi {

    /**
     * 发送验证码请求接口
     */
    @POST("api/openApi/phoneApi/sendSms")
    Observable<BaseResponse<String>> sendSms(@Query("userId") String userId,
                                                @Query("sign") String sign,
                                                @Query("mobile") String mobile);


    /**
     * 校验短信验证码接口
     */
    @POST("api/openApi/phoneApi/checkPhoneSms")
    Observable<BaseResponse<User>> checkPhoneSms(@Query("userId") String userId,
                                                    @Query("sign") String sign,
                                                    @Query("mobile") String mobile,
                                                    @Query("code") String vCode);
}
