/*
 * Declares the Retrofit endpoints used around student jobs: reading task notices and job details,
 * submitting work, uploading attachments, resolving uuids to links and transcoding video. Every
 * call returns an RxJava Observable of BaseResponse, so no request is sent until a caller
 * subscribes. Most methods send their values as query parameters; submitJobAccess posts form
 * fields and uploadAccessory posts a multipart body.
 */
package com.zaltaza.wisdom.homework.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.homework.model.StuJobDetail;
import com.zaltaza.wisdom.homework.model.StudentTask;
import com.zaltaza.wisdom.homework.model.TransforEntity;
import com.zaltaza.wisdom.homework.model.VideoLink;

import retrofit2.http.Field;
import okhttp3.MultipartBody;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface JobApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path
     * segment in the base URL, unlike the other relative paths here.
     */
    @POST("/api/openApi/zy/notice/getTaskNoticeDetail")
    Observable<BaseResponse<StudentTask>> getTaskNoticeDetail(@Query("userId") String userId,
                                                       @Query("sign") String sign,
                                                       @Query("taskId") String taskId,
                                                       @Query("stuId") String stuId);
    /**
     * Identifies one job by student, task and job ids, all passed as strings.
     */
    @POST("api/openApi/zy/job/getJobDetail")
    Observable<BaseResponse<StuJobDetail>> getJobDetail(@Query("userId") String userId, @Query("sign") String sign,
                                                 @Query("stuId") String stuId, @Query("taskId") String taskId,
                                                 @Query("jobId") String jobId);

    //提交作业
    @FormUrlEncoded
    @POST("api/openApi/zy/job/submitJobAccess")
    Observable<BaseResponse<String>> submitJobAccess(@Field("userId") String userId, @Field("sign") String sign,
                                              @Field("stuTaskId") String stuTaskId, @Field("jobId") String jobId,
                                              @Field("taskId") String taskId,
                                              @Field("stuAccessoryList") String stuAccessoryList);

    //获取视频链接
    @POST("api/openApi/zy/download/uuidToLink")
    Observable<BaseResponse<VideoLink>> getVideoLink(@Query("uuid") String uuid,
                                              @Query("type") String type);

    //视频转码
    @POST("api/openApi/zy/accessory/vedioTransfer")
    Observable<BaseResponse<TransforEntity>> transferVideo(@Query("userId") String userId,
                                                         @Query("sign") String sign,
                                                         @Query("uuid") String uuid);
    //提交学生作业
    @POST("api/openApi/zy/stuTask/submitStuTask")
        Observable<BaseResponse<String>> submitStuTask(@Query("userId") String userId,
                                                @Query("sign") String sign,
                                                @Query("taskId") String taskId,
                                                @Query("stuTaskId")String stuTaskId);

    //隐藏作业提示状态
    @POST("api/openApi/zy/stuTask/hideStuTaskHintStatus")
    Observable<BaseResponse<String>> hideStuTaskHintStatus(@Query("userId") String userId,
                                                @Query("sign") String sign,
                                                @Query("taskId") String taskId,
                                                @Query("stuTaskId")String stuTaskId);

    //上传附件,返回附件uuid
    @Multipart
    @POST("api/openApi/zy/accessory/uploadAccessory")
    Observable<BaseResponse<String>> uploadAccessory(@Query("userId") String userId, @Query("sign") String sign,
                                                     @Part MultipartBody.Part file);

    //获取下载链接
    @POST("api/openApi/zy/download/uuidToLink")
    Observable<BaseResponse<String>> getDownloadLink(@Query("uuid") String uuid,
                                              @Query("type") String type);
}
