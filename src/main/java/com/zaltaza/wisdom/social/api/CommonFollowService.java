/*
 * Retrofit declaration of a single POST call whose arguments go out as query parameters and which
 * emits, through an RxJava Observable, the common-follow list for userId and findUserId.
 */
package com.zaltaza.wisdom.social.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.social.model.CommonFollow;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CommonFollowService {
    // 通讯录联系人共同关注接口
    @POST("api/openApi/addressListApi/findCommonNoticedUsersDetailInfo")
    Observable<BaseResponse<List<CommonFollow>>> fetchCommonFollows(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("findUserId") String findUserId);
}
