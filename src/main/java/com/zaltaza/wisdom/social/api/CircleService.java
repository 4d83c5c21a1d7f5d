package com.zaltaza.wisdom.social.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.social.model.MyZone;
import com.zaltaza.wisdom.social.model.ZoneState;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 包名：com.zaltaza.wisdom.social.api
 * 描述：圈子接口
 */

public interface CircleService {
    // 关注圈列表接口
    @POST("api/openApi/addressListApi/getAttentionedCircleInfo")
    Observable<BaseResponse<List<MyZone>>> fetchAttentionedCircles(
            // 我的用户ID
            @Query("userId") String userId,
            @Query("sign") String sign,
            // 查询用户ID
            @Query("findUserId") String findUserId);

    // 添加或退出圈子
    @POST("api/openApi/addressListApi/addOrExitCircle")
    Observable<BaseResponse<ZoneState>> updateCircleMembership(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("circleId") String circleId,
            @Query("addOrExitCircle") String isJoinCircle
            );
}
