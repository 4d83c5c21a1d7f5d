/*
 * Retrofit declaration of the password change request.
 */
package com.zaltaza.wisdom.mine.api;

import com.zaltaza.wisdom.base.BaseResponse;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * oldPs, newPs and enterPs are sent as oldPassword, newPassword and newYesPassword, all as URL
 * query parameters.
 */
public interface PasswordApi {

    /**
     * 修改密码接口
     */
    @POST("api/openApi/phoneApi/updPassword")
    Observable<BaseResponse<String>> updatePassword(@Query("userId") String userId,
                                        @Query("sign") String sign,
                                        @Query("oldPassword") String oldPs,
                                        @Query("newPassword") String newPs,
                                        @Query("newYesPassword") String enterPs);
}
