package com.zaltaza.wisdom.social.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.social.model.SpaceNotice;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 包名：com.zaltaza.wisdom.social.api
 */
public interface SpaceNoticeService {

    // 空间圈动态列表
    @POST("api/openApi/addressListApi/getDynamicNoticeInfo")
    Observable<BaseResponse<List<SpaceNotice>>> fetchSpaceNotices(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("spaceId") String spaceId);

}
