/*
 * Declares the Retrofit endpoints of the punch-in feature: the activities a parent joined, paged
 * dynamics for parents and teachers, today's state, praise, publishing, comments, deletions, an
 * activity's base info and conversion of image uuids to links. Each method returns an RxJava
 * Observable of BaseResponse around its payload type, and the request is sent only when the
 * Observable is subscribed. Every call except uuidToLink passes userId and sign as its first two
 * arguments.
 */
package com.zaltaza.wisdom.clock.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.clock.model.ParentJoinActivity;
import com.zaltaza.wisdom.clock.model.ParentPunchDynamic;
import com.zaltaza.wisdom.clock.model.ParentPunchState;
import com.zaltaza.wisdom.clock.model.PunchDynamic;
import com.zaltaza.wisdom.clock.model.PunchEntity;
import com.zaltaza.wisdom.clock.model.PunchPraise;
import com.zaltaza.wisdom.clock.model.UUidLinkEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ParentPunchApi {

    /**
     * 家长获取打卡列表
     */
    @POST("api/openApi/daka/activity/selectParentsJoinActivity")
    Observable<BaseResponse<ParentJoinActivity>> getParentJoinActivity(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    /**
     * 家长动态列表
     * userId
     * sign
     * page
     * pageSize
     * isHistory
     * time
     * activityId
     * studentId
     */
    @POST("api/openApi/daka/dynamic/selectParentsDynamic")
    Observable<BaseResponse<ParentPunchDynamic>> getParentDynamic(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("isHistory") int isHistory,
            @Query("time") String time,
            @Query("activityId") String activityId,
            @Query("studentId") String studentId);

    /**
     * 删除动态
     * userId
     * sign
     * dynamicId
     */
    @POST("api/openApi/daka/dynamic/deleteDynamic")
    Observable<BaseResponse> deletePunchDynamic(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("dynamicId") String dynamicId);

    /**
     * 根据活动分页查询动态信息
     * userId
     * sign
     * activityId:活动id
     * page:页码
     * pageSize:每页数据条数
     */
    @POST("api/openApi/daka/dynamic/pagesByActivity")
    Observable<BaseResponse<ParentPunchDynamic>> getTeacherPunchDynamic(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("activityId") String activityId,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    /**
     * 获取当日默认数据
     * userId
     * sign
     * activityId
     * studentId:学生id
     */
    @POST("api/openApi/daka/dynamic/getTodayDynamicData")
    Observable<BaseResponse<ParentPunchState>> getParentPunchState(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("activityId") String activityId,
            @Query("studentId") String studentId);

    /**
     * 点赞或取消点赞接口
     * userId
     * sign
     * dynamicId
     * studentId
     * studentName
     * teacherName
     * type
     */
    @POST("api/openApi/daka/dynamic/dynamicPraise")
    Observable<BaseResponse<PunchPraise>> dynamicPraise(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("dynamicId") String dynamicId,
            @Query("studentId") String studentId,
            @Query("studentName") String studentName,
            @Query("teacherName") String teacherName,
            @Query("type") int type);

    /**
     * 发布动态
     * userId
     * sign
     * activityId
     * studentId
     * studentName：学生名称
     * studentPhoto：学生头像
     * accessoryList
     */
    @FormUrlEncoded
    @POST("api/openApi/daka/dynamic/publishDynamic")
    Observable<BaseResponse<String>> publishDynamic(
            @Field("userId") String userId,
            @Field("sign") String sign,
            @Field("activityId") String activityId,
            @Field("studentId") String studentId,
            @Field("studentName") String studentName,
            @Field("studentPhoto") String studentPhoto,
            @Field("accessoryList") String accessoryList);


    /**
     * 分页查询所有最新的动态信息
     * userId
     * sign
     * page
     * pageSize
     */
    @POST("api/openApi/daka/dynamic/all/newestPages")
    Observable<BaseResponse<ParentPunchDynamic>> getTeacherDynamic(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    /**
     * 删除帖子评论
     * userId
     * sign
     * commentId
     */
    @POST("api/openApi/daka/comment/delete")
    Observable<BaseResponse> deleteDynamicEvaluation(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("commentId") String commentId);

    /**
     * 添加帖子评论
     * userId
     * sign
     * dynamicId
     * content
     */
    @POST("api/openApi/daka/comment/add")
    Observable<BaseResponse<PunchDynamic.CommentRecordListBean>> dynamicEvaluate(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("dynamicId") String dynamicId,
            @Query("content") String content);

    /**
     * 获取活动的基本信息
     * 参数：userId,sign,id(活动id)
     */
    @POST("api/openApi/daka/activity/get/base/info")
    Observable<BaseResponse<PunchEntity>> getActivityIntro(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("id") String id);

    /**
     * 根据uuid批量获取图片链接
     * 参数：uuids
     */
    @POST("api/openApi/daka/download/batchUuidToImgLink")
    Observable<BaseResponse<List<UUidLinkEntity>>> uuidToLink(
            @Query("uuids") String uuids);
}
