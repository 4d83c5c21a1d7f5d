/*
 * Retrofit declarations for a teacher's view of one task and for checking a single student's
 * submission; all values go as query strings.
 */
package com.zaltaza.wisdom.homework.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.homework.model.HomeWorkDetailCheckInfo;
import com.zaltaza.wisdom.homework.model.HomeWorkDetailInfo;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 老师端作业详情
 */
public interface TeacherTaskDetailApi {
    /**
     * Returns a HomeWorkDetailInfo for the given taskId; checkStuTask below also sends isFinshTask
     * and taskCategory as strings and answers with a HomeWorkDetailCheckInfo.
     */
    @POST("api/openApi/zy/task/teacherCheckTaskDetail")
    Observable<BaseResponse<HomeWorkDetailInfo>> getTeacherTaskDetail(@Query("userId") String userId,
                                                               @Query("sign")String sign,
                                                               @Query("taskId")String taskId);

    /**
     * Marks one student's submission (taskId = stuTaskId) as checked.
     */
    @POST("api/openApi/zy/task/teacherCheckStuTask")
    Observable<BaseResponse<HomeWorkDetailCheckInfo>> checkStuTask(@Query("userId") String userId,
                                                               @Query("sign") String sign,
                                                               @Query("taskId") String taskId,
                                                               @Query("isFinshTask") String isFinshTask,
                                                               @Query("taskCategory") String taskCategory);
}
