/*
 * Retrofit declarations for the circle features: posts, circle details, members, comments, joining
 * or leaving, searching and following. Each of the 15 methods is a POST whose arguments all go in
 * the URL query string through @Query, so there is no request body. Each returns an rx Observable
 * of BaseResponse wrapping the payload type, so callers unwrap the payload from that wrapper.
 * Retrofit builds the implementation, and with its RxJava adapter the request is made only once
 * the Observable is subscribed.
 */
package com.zaltaza.wisdom.mine.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.mine.model.ZoneMember;
import com.zaltaza.wisdom.social.model.MyZone;
import com.zaltaza.wisdom.social.model.Topic;
import com.zaltaza.wisdom.social.model.TopicDetailInfo;
import com.zaltaza.wisdom.social.model.ZoneSearchEntity;
import com.zaltaza.wisdom.social.model.ZoneState;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CircleApi {

    /**
     * 查询圈子内容列表信息接口
     */
    @POST("api/openApi/circleApi/getCirclePostInfo")
    Observable<BaseResponse<Topic>> getCirclePostList(@Query("userId") String userId,
                                                             @Query("sign") String sign,
                                                             @Query("page") int page,
                                                             @Query("pageSize") int pageSize);


    /**
     * 查询单个圈子详情信息接口
     */
    @POST("api/openApi/circleApi/getCircleDetailInfo")
    Observable<BaseResponse<MyZone>> getCircleDetail(@Query("userId") String userId,
                                                         @Query("sign") String sign,
                                                         @Query("circleId") String circleId);

    /**
     * 查询单个主题帖详细信息
     */
    @POST("api/openApi/circleApi/getPostBaseInfo")
    Observable<BaseResponse<TopicDetailInfo>> getPostBaseInfo(@Query("userId") String userId,
                                                                 @Query("sign") String sign,
                                                                 @Query("postId") String postId,
                                                                 @Query("page") int page);

    /**
     * 查询圈子成员信息接口
     */
    @POST("api/openApi/circleApi/getCircleUserInfoByParams")
    Observable<BaseResponse<ZoneMember>> getCircleUserList(@Query("userId") String userId,
                                                                @Query("sign") String sign,
                                                                @Query("circleId") String circleId,
                                                                @Query("page") int page,
                                                                @Query("pageSize") int pageSize);

    /**
     * 留言接口
     */
    @POST("api/openApi/circleApi/sendDiscuss")
    Observable<BaseResponse> sendDiscuss(@Query("userId") String userId,
                                                @Query("sign") String sign,
                                                @Query("postId") String postId,
                                                @Query("content") String content);

    /**
     * 发帖接口
     */
    @POST("api/openApi/circleApi/sendPost")
    Observable<BaseResponse<String>> sendPost(@Query("userId") String userId,
                                                    @Query("sign") String sign,
                                                    @Query("circleId") String circleId,
                                                    @Query("name") String name,
                                                    @Query("content") String content);

    /**
     * 查询我的圈子信息接口
     */
    @POST("api/openApi/circleApi/getMyCircleInfo")
    Observable<BaseResponse<List<MyZone>>> getMyCircleList(@Query("userId") String userId,
                                                               @Query("sign") String sign,
                                                               @Query("circleName") String circleName);

    /**
     * 根据帖子id查询帖子下直接评论信息接口
     */
    @POST("api/openApi/circleApi/queryDiscussList")
    Observable<BaseResponse<TopicDetailInfo.DiscussListBean>> queryDiscussList(@Query("userId") String userId,
                                                                                    @Query("sign") String sign,
                                                                                    @Query("postId") String postId,
                                                                                    @Query("page") int page);

    /**
     * 查询单个圈子内容信息
     */
    @POST("api/openApi/circleApi/getCircleDetailContentInfo")
    Observable<BaseResponse<Topic>> getCircleDetailContent(@Query("userId") String userId,
                                                                  @Query("sign") String sign,
                                                                  @Query("circleId") String circleId,
                                                                  @Query("page") int page,
                                                                  @Query("pageSize") int pageSize);

    /**
     * 加入/退出圈子接口
     */
    @POST("api/openApi/addressListApi/addOrExitCircle")
    Observable<BaseResponse<ZoneState>> addOrExitCircle(@Query("userId") String userId,
                                             @Query("sign") String sign,
                                             @Query("circleId") String circleId,
                                             @Query("addOrExitCircle") String addOrExitCircle);

    /**
     * 查询热门圈子信息接口
     */
    @POST("api/openApi/circleApi/getHotCircleInfo")
    Observable<BaseResponse<List<MyZone>>> getHotCircleList(@Query("userId") String userId,
                                                                @Query("sign") String sign,
                                                                @Query("circleName") String circleName);

    /**
     * 根据条件查询圈子
     */
    @POST("api/openApi/circleApi/queryCircleByCondition")
    Observable<BaseResponse<ZoneSearchEntity>> queryCircleByCondition(@Query("userId") String userId,
                                                             @Query("sign") String sign,
                                                             @Query("circleName") String circleName,
                                                             @Query("page") int page,
                                                             @Query("pageSize") int pageSize);

    /**
     * 关注/取消关注
     */
    @POST("api/openApi/circleApi/updAttentionPerson")
    Observable<BaseResponse<String>> updateAttention(@Query("userId") String userId,
                                           @Query("sign") String sign,
                                           @Query("byUserId") String byUserId);

    /**
     * 批量关注/取消
     */
    @POST("api/openApi/addressListApi/batchUpdateAttention")
    Observable<BaseResponse<String>> batchUpdateAttention(@Query("userId") String userId,
                                           @Query("sign") String sign,
                                           @Query("ids") String ids);

    /**
     * 获取圈子热门帖子信息
     */
    @POST("api/openApi/circleApi/getCircleHotPostDetailList")
    Observable<BaseResponse<Topic.RowsEntity>> getCircleHotPostDetail(@Query("userId") String userId,
                                                             @Query("sign") String sign,
                                                             @Query("circleId") String circleId);
}
