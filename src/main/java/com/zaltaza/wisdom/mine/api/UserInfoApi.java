/*
 * Retrofit declaration of the request that reads a user's basic profile.
 */
package com.zaltaza.wisdom.mine.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.mine.model.RoleInfo;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * findUserId is sent alongside the caller's userId and sign. The reply wraps a RoleInfo.
 */
public interface UserInfoApi {

    /**
     * 查询个人基本信息接口
     */
    @POST("api/openApi/personApp/getUserInfo")
    Observable<BaseResponse<RoleInfo>> getUserInfo(@Query("userId") String userId,
                                                     @Query("sign") String sign,
                                                     @Query("findUserId") String findUserId);
}
