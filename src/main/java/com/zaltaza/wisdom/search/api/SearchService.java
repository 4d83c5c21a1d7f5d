/*
 * Retrofit definitions for resource search and resource transcoding. Every argument goes as a URL
 * query parameter on a POST, and each call returns an Observable of a BaseResponse. In
 * transcodeResource, userId comes before sign in the parameter list, the reverse of
 * searchResources, so callers must pass the arguments in that order.
 */
package com.zaltaza.wisdom.search.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.search.model.SearchResultInfo;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface SearchService {

    /**
     * page and sortType are primitive ints, so both are always sent; the server decides what their
     * values mean.
     */
    @POST("api/openApi/resource/resourceSearch")
    Observable<BaseResponse<SearchResultInfo>> searchResources(
            @Query("sign") String token,
            @Query("userId") String userId,
            @Query("searchName") String searchName,
            @Query("page") int page,
            @Query("sortType") int sortType
    );

    /**
     * 资源转码
     *
     * @param sign        签名
     * @param userId      用户id
     * @param resourceId  资源id
     * @param suffix      资源后缀
     * @param suffixType  后缀类型
     * @param link        资源链接
     * @param pdfLink     pdf链接
     */
    @POST("api/openApi/resource/resourceTranscoding")
    Observable<BaseResponse<String>> transcodeResource(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("resourceId") String resourceId,
            @Query("suffix") String suffix,
            @Query("suffixType") String suffixType,
            @Query("link") String link,
            @Query("pdfLink") String pdfLink
    );
}
