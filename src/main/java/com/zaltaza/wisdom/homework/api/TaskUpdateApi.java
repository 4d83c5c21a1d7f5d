/*
 * Retrofit declarations for changing and saving homework tasks, each posted as a URL-encoded form;
 * @FormUrlEncoded is what lets the @Field parameters be used.
 */
package com.zaltaza.wisdom.homework.api;

import com.zaltaza.wisdom.base.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * updateTask and updateTaskWithType post to the same updateTask path, the second adding a type
 * field. Both take taskId and releaseStatus as ints, while saveTask sends every value, including
 * courseId and releaseStatus, as a String. Lists such as jobList and classList travel as single
 * strings, so callers must serialize them. The raw BaseResponse type leaves the reply's data
 * untyped.
 */
public interface TaskUpdateApi {

    //修改作业
    @FormUrlEncoded
    @POST("api/openApi/zy/task/updateTask")
    Observable<BaseResponse> updateTask(@Field("userId") String userId,
                                 @Field("sign") String sign,
                                 @Field("taskId") int taskId,
                                 @Field("recoveryTime") String recoveryTime,
                                 @Field("releaseStatus") int releaseStatus,
                                 @Field("jobList") String jobList);

    //修改作业,带type参数
    @FormUrlEncoded
    @POST("api/openApi/zy/task/updateTask")
    Observable<BaseResponse> updateTaskWithType(@Field("userId") String userId,
                                         @Field("sign") String sign,
                                         @Field("taskId") int taskId,
                                         @Field("recoveryTime") String recoveryTime,
                                         @Field("releaseStatus") int releaseStatus,
                                         @Field("jobList") String jobList,
                                         @Field("type") String type);

    //保存作业
    @FormUrlEncoded
    @POST("api/openApi/zy/task/saveTask")
    Observable<BaseResponse> saveTask(@Field("userId") String userId,
                               @Field("sign") String sign,
                               @Field("classList") String classList,
                               @Field("courseId") String courseId,
                               @Field("courseCode") String courseCode,
                               @Field("courseName") String courseName,
                               @Field("recoveryTime") String recoveryTime,
                               @Field("releaseStatus") String releaseStatus,
                               @Field("jobList") String jobList);
}
