package com.zaltaza.wisdom.social.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.social.model.PopularUser;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 包名：com.zaltaza.wisdom.social.api
 */
public interface PopularUserService {
    // 获取热门未关注用户接口
    @POST("api/openApi/addressListApi/findHotNotAttentionperson")
    Observable<BaseResponse<PopularUser>> fetchHotNotAttentionUsers(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("name") String name);

}
