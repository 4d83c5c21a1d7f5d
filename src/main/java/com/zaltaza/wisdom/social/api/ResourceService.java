package com.zaltaza.wisdom.social.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.resource.model.CommentResult;
import com.zaltaza.wisdom.resource.model.ResouceCheckCollectResult;
import com.zaltaza.wisdom.resource.model.ResourceCommentResult;
import com.zaltaza.wisdom.resource.model.ResourceDetail;
import com.zaltaza.wisdom.resource.model.StrategyResourceList;
import com.zaltaza.wisdom.social.model.ResourceInfo;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 包名：com.zaltaza.wisdom.social.api
 */
public interface ResourceService {
    // 资源详情接口
    @POST("api/openApi/resource/resourceShow")
    Observable<BaseResponse<ResourceDetail>> fetchResourceDetail(
            @Query("sign") String sign,
            @Query("userId") int userId,
            @Query("resourceId") int resourceId);

    // 查询资源是否已收藏
    @POST("api/openApi/resource/resourceIsCollect")
    Observable<BaseResponse<ResouceCheckCollectResult>> checkResourceCollect(
            @Query("sign") String sign,
            @Query("userId") int userId,
            @Query("resourceId") int resourceId,
            @Query("isCollect") int isCollect);


    // 对资源的评论列表
    @POST("api/openApi/resource/resourceDiscuss")
    Observable<BaseResponse<ResourceCommentResult>> fetchResourceComments(
            @Query("sign") String sign,
            @Query("userId") int userId,
            @Query("resourceId") int resourceId,
            @Query("page") int page);
    //对资源的评论上传
    @POST("api/openApi/resource/resourceAddDiscuss")
    Observable<BaseResponse<CommentResult>> addResourceComment(
            @Query("sign") String sign,
            @Query("userId") int userId,
            @Query("resourceId") int resourceId,
            @Query("content") String content,
            @Query("score") double score);
    //策略关联资源列表接口
    @POST("api/openApi/resource/loadStrategyPushList")
    Observable<BaseResponse<StrategyResourceList>> fetchStrategyPushList(
            @Query("sign") String sign,
            @Query("userId") int userId,
            @Query("page") int page,
            @Query("strategyPushId") int strategyPushId);


    // 获取空间资源列表接口
    @POST("api/openApi/addressListApi/getResourceInfo")
    Observable<BaseResponse<List<ResourceInfo>>> fetchSpaceResources(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("spaceId") String spaceId);

    // 转码接口
    @POST("api/openApi/resource/resourceTranscoding")
    Observable<BaseResponse<String>> transcodeResource(
            @Query("resourceId") int resourceId,
            @Query("sign") String sign,
            @Query("userId") int userId,
            @Query("link") String link,
            @Query("suffixType") String suffixType,
            @Query("suffix") String suffix,
            @Query("pdfLink") String pdfLink);

}
