/*
 * Retrofit declaration of a single POST call that returns, as an RxJava Observable of a
 * BaseResponse, the list of teams in the space given by the spaceId query parameter.
 */
package com.zaltaza.wisdom.social.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.social.model.ClassGroup;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface SpaceTeamService {
    // 空间小组信息接口
    @POST("api/openApi/addressListApi/getSpaceTeamInfo")
    Observable<BaseResponse<List<ClassGroup>>> fetchSpaceTeams(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("spaceId") String spaceId);
}
