/*
 * Retrofit declarations for a contact's resource list and for a resource's collect flag. Each one
 * sends every argument as a query parameter of a POST and returns an RxJava Observable of a
 * BaseResponse. The list call pages with page and pageSize.
 */
package com.zaltaza.wisdom.social.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.social.model.ContactResource;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The two collect methods post to the same endpoint with the same parameters, so they differ only
 * in name.
 */
public interface ContactResourceService {
    // 联系人资源信息接口
    @POST("api/openApi/addressListApi/getFindUserResourceListInfo")
    Observable<BaseResponse<ContactResource>> fetchFindUserResources(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("findUserId") String findUserId,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    // 添加资源收藏接口
    @POST("api/openApi/resource/saveResourceIsCollect")
    Observable<BaseResponse<String>> saveResourceCollect(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("resourceId") String resourceId,
            @Query("isCollect") String isCollect);

    // 更新资源收藏接口
    @POST("api/openApi/resource/saveResourceIsCollect")
    Observable<BaseResponse<String>> updateResourceCollect(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("resourceId") String resourceId,
            @Query("isCollect") String isCollect);
}
