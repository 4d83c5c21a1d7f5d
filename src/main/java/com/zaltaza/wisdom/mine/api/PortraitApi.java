/*
 * Retrofit declaration of the request that updates the user's profile photo.
 */
package com.zaltaza.wisdom.mine.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.mine.model.PortraitModel;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Only the objectKey string is sent, not image bytes. The reply carries a PortraitModel.
 */
public interface PortraitApi {

    /**
     * 修改头像接口
     */
    @POST("api/openApi/personApp/updUserPhoto")
    Observable<BaseResponse<PortraitModel>> updatePortrait(@Query("userId") String userId,
                                                             @Query("sign") String sign,
                                                             @Query("objectKey") String objectKey);
}
