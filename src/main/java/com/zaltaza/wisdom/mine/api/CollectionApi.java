/*
 * Retrofit declarations for the user's saved items: a paged list and a call that changes a
 * resource's saved flag.
 */
package com.zaltaza.wisdom.mine.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.mine.model.MyCollection;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Both methods send userId and sign as query parameters and return an rx Observable. The Java
 * parameter size is sent under the name pageSize. saveResourceIsCollect passes isCollect as an int
 * and returns a raw BaseResponse, so callers get only the status and no typed data.
 */
public interface CollectionApi {

    /**
     * 我的收藏列表返回接口
     * @param userId 用户ID
     * @param sign 签名
     * @param page 页码
     * @param size 每页条数
     */
    @POST("api/openApi/personApp/myCollection")
    Observable<BaseResponse<MyCollection>> getMyCollection(@Query("userId") String userId,
                                                                 @Query("sign") String sign,
                                                                 @Query("page") int page,
                                                                 @Query("pageSize") int size);
    /**
     * 我的收藏取消收藏接口
     * @param userId 用户ID
     * @param sign 签名
     */
    @POST("api/openApi/resource/saveResourceIsCollect")
    Observable<BaseResponse> saveResourceIsCollect (@Query("userId") String userId,
                                                         @Query("sign") String sign,
                                                         @Query("resourceId") String resourceId,
                                                         @Query("isCollect") int isCollect);

}
