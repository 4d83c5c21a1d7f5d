/*
 * Retrofit declaration of one POST that fetches a student's task detail as a JobFeedBack.
 */
package com.zaltaza.wisdom.homework.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.homework.model.JobFeedBack;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface StudentTaskDetailApi {

    /**
     * A submission is addressed by stuId, taskId and stuTaskId together, all strings in the query.
     */
    @POST("api/openApi/zy/task/getStudentTaskDetail")
    Observable<BaseResponse<JobFeedBack>> getStudentTaskDetail(@Query("userId") String userId, @Query("sign") String sign,
                                                        @Query("stuId") String stuId, @Query("taskId") String taskId,
                                                        @Query("stuTaskId") String stuTaskId);
}
