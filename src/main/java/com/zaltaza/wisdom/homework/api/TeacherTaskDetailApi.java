package com.zaltaza.wisdom.homework.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.homework.model.HomeWorkDetailInfo;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.e_2;

/**
 * 老师端作业详情
 */
public interface TeacherTaskDetailApi {
    /**
     * taskId is a string here, while TaskUpdateApi.updateTask takes it as an int.
     */
    @POST("api/openApi/zy/task/teacherCheckTaskDetail")
    e_2<BaseResponse<HomeWorkDetailInfo>> getTeacherTaskDetail(@Query("userId") String userId,
                                                               @Query("sign")String sign,
                                                               @Query("taskId")String taskId);
}
