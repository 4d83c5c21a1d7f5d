package com.zaltaza.wisdom.social.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.social.model.PersonSpace;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 包名：com.zaltaza.wisdom.social.api
 */
public interface PersonSpaceService {
    // 个人空间资源接口
    @POST("api/openApi/addressListApi/getAddressPersonInfo")
    Observable<BaseResponse<PersonSpace>> fetchAddressPersonInfo(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("findUserId") String findUserId,
            @Query("type") String type);
}
