package com.zaltaza.wisdom.social.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.social.model.SpaceMemberEntity;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 包名：com.zaltaza.wisdom.social.api
 */
public interface ClassMemberService {
    // 获取班级成员列表接口
    @POST("api/openApi/addressListApi/getClassUserMember")
    Observable<BaseResponse<SpaceMemberEntity>> fetchClassMembers(
            @Query("userId") String userId, // 用户id
            @Query("sign") String sign,
            @Query("spaceId") String spaceId);// 空间id
}
