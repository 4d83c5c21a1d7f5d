/*
 * Retrofit declaration of a single POST call that fetches one contact's details for userId and
 * sign, wrapped in a BaseResponse.
 */
package com.zaltaza.wisdom.social.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.social.model.Contact;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ContactInfoService {
    // 通讯录联系人信息接口
    @POST("api/openApi/addressListApi/getPersonInfoByParams")
    Observable<BaseResponse<Contact>> fetchContactInfo(
            @Query("userId") String userId,
            @Query("sign") String sign);
}
