package com.zaltaza.wisdom.social.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.social.model.TalkInfo;
import com.zaltaza.wisdom.social.model.TalkInfoEntity;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 包名：com.zaltaza.wisdom.social.api
 */
public interface TalkService {
    // 用户说说列表
    @POST("api/openApi/personApp/getUserTalkInfo")
    Observable<BaseResponse<TalkInfo>> fetchUserTalks(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("page") int page);

    // 动态、说说列表
    @POST("api/openApi/addressListApi/getDynamicInfo")
    Observable<BaseResponse<TalkInfo>> fetchSpaceDynamics(
            // 用户id
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("spaceId") String spaceId,
            @Query("page") int page);

    // 个人对动态的回复：留言
    @POST("api/openApi/addressListApi/dynamicReply")
    Observable<BaseResponse> replyDynamic(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("dynamicId") String dynamicId,
            @Query("content") String content);

    // 动态点赞
    @POST("api/openApi/addressListApi/talkAndDynamicRaise")
    Observable<BaseResponse<String>> raiseTalkOrDynamic(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("talkId") String talkId,
            @Query("isDynamic") String isDynamic,
            @Query("isPraise") String isPraise);

    // 发布说说接口
    @POST("api/openApi/personApp/publishTalk")
    Observable<BaseResponse<String>> publishTalk(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("publics") String publics,
            @Query("content") String content,
            @Query("name") String name,
            @Query("link") String link,
            @Query("size") String size,
            @Query("isImgOrVideo") String isImgOrVideo);

    // 发布动态接口
    @POST("api/openApi/addressListApi/publishDynamic")
    Observable<BaseResponse<String>> publishDynamic(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("spaceId") String spaceId,
            @Query("content") String content,
            @Query("name") String name,
            @Query("link") String link,
            @Query("size") String size,
            @Query("type") String type,
            @Query("isImgOrVideo") String isImgOrVideo);

    // 动态、说说列表
    @POST("api/openApi/addressListApi/getTalkAndDynamicListInfo")
    Observable<BaseResponse<TalkInfo>> fetchTalkAndDynamicList(
            // 用户id
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("findUserId") String findUserId,
            @Query("page") int page);

    // 对说说、动态的回复
    @POST("api/openApi/addressListApi/talkAndDynamicReply")
    Observable<BaseResponse<List<TalkInfoEntity.ReplyListEntity>>> fetchTalkReplies(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("talkId") String talkId,
            @Query("isDynamic") String isDynamic,
            @Query("content") String content);

}
