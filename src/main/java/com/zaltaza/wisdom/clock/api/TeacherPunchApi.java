/*
 * Declares the Retrofit endpoints a teacher uses for punch-in activities: creating and editing an
 * activity, paging members and past activities by tag, setting a student's status, reading overall
 * and ranking statistics, and resolving one uuid to a link. Each method returns an RxJava
 * Observable of a typed BaseResponse, which sends its request when subscribed.
 */
package com.zaltaza.wisdom.clock.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.clock.model.ShareEntity;
import com.zaltaza.wisdom.clock.model.TeacherActivityManageAllModel;
import com.zaltaza.wisdom.clock.model.TeacherActivityManageModel;
import com.zaltaza.wisdom.clock.model.TeacherEditEntity;
import com.zaltaza.wisdom.clock.model.TeacherHistoryActivityModel;
import com.zaltaza.wisdom.clock.model.TeacherMemberManageModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface TeacherPunchApi {

    /**
     * 添加班级活动
     * userId:用户id
     * sign：用户令牌
     * classList：参与班级列表
     * subjectId: 学科id
     * subjectName：学科名称
     * name：活动名称
     * beginTime：活动时间开始
     * endTime：活动时间结束
     * type：打卡的类型
     * content：活动简介
     */
    @FormUrlEncoded
    @POST("api/openApi/daka/activity/add")
    Observable<BaseResponse<ShareEntity>> createNewActivity(
            @Field("userId") String userId,
            @Field("sign") String sign,
            @Field("classList") String classList,
            @Field("subjectId") String subjectId,
            @Field("subjectName") String subjectName,
            @Field("name") String name,
            @Field("beginTime") String beginTime,
            @Field("endTime") String endTime,
            @Field("type") String type,
            @Field("content") String content);

    /**
     * 编辑班级活动
     * userId:用户的id
     * sign:用户令牌
     * id：活动ID
     * name:活动名称
     * photo:uuid
     * type:参与类型
     * content: 简介
     */
    @FormUrlEncoded
    @POST("api/openApi/daka/activity/edit")
    Observable<BaseResponse<TeacherEditEntity>> saveActivity(
            @Field("userId") String userId,
            @Field("sign") String sign,
            @Field("id") String id,
            @Field("name") String name,
            @Field("photo") String photo,
            @Field("type") String type,
            @Field("content") String content);




    /**
     * 根据标签分页查询当前活动人员
     * sign：用户令牌
     * userId：用户id
     * activityId：活动ID
     * tag：标签
     * page: 页码
     * pageSize: 页面条目数
     */
    @POST("api/openApi/daka/activity/page/memberManagerByTag")
    Observable<BaseResponse<TeacherMemberManageModel>> getMemberData(
            @Query("sign") String sign,
            @Query("userId") String userId,
            @Query("activityId") String activityId,
            @Query("tag") String tag,
            @Query("page") String page,
            @Query("pageSize") String pageSize);


    /**
     * 根据标签分页查询历史活动
     * userId: 用户的id
     * sign:用户令牌
     * tag: 标签
     * page: 页码
     * pageSize: 页面条目数
     */
    @POST("api/openApi/daka/activity/search/pageByTag")
    Observable<BaseResponse<TeacherHistoryActivityModel>> getHistoryActivity(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("tag") String tag,
            @Query("page") String page,
            @Query("pageSize") String pageSize);

    /**
     * 设置学生的状态
     * sign:用户令牌
     * userId:用户id
     * studentId:学生id
     * stuActivityId:用户活动id
     * status:状态
     */
    @FormUrlEncoded
    @POST("api/openApi/daka/activity/student/status/set")
    Observable<BaseResponse<String>> joinBlackList(
            @Field("sign") String sign,
            @Field("userId") String userId,
            @Field("studentId") String studentId,
            @Field("stuActivityId") String stuActivityId,
            @Field("status") String status);


    /**
     * 所有的班级活动汇总的统计
     * activityId: 班级活动ID
     * sign:用户的令牌
     */
    @POST("api/openApi/daka/statis/getAllDayRecord")
    Observable<BaseResponse<TeacherActivityManageAllModel>> getAllData(
            @Query("activityId") String activityId,
            @Query("sign") String sign);

    /**
     * 班级排行榜的统计
     * activityId:班级的ID
     * dayType
     * sign:用户的令牌
     */
    @POST("api/openApi/daka/statis/getDakaRanking")
    Observable<BaseResponse<TeacherActivityManageModel>> getManageData(
            @Query("activityId") String activityId,
            @Query("dayType") String dayType,
            @Query("sign") String sign);

    /**
     * 根据uuid获取链接
     * uuid
     * type
     */
    @POST("api/openApi/zy/download/uuidToLink")
    Observable<BaseResponse<String>> imgUuidToLink(
            @Query("uuid") String uuid,
            @Query("type") String type);
}
