/*
 * Retrofit POST declarations for fetching released tasks a page at a time and for listing all of
 * the user's classes.
 */
package com.zaltaza.wisdom.homework.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.homework.model.GetAllClassListInfo;
import com.zaltaza.wisdom.homework.model.ReleaseTaskInfo;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ReleaseTaskApi {
    /**
     * page, pageSize and classId are ints sent as query parameters; the reply is a single
     * ReleaseTaskInfo rather than a list.
     */
    @POST("api/openApi/zy/task/getReleaseTaskList")
    Observable<BaseResponse<ReleaseTaskInfo>> getReleaseTaskList(@Query("userId") String userId, @Query("sign") String sign,
                                                          @Query("page") int page,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("classId") int classId);

    @POST("api/openApi/zy/task/teacherGetAllClassList")
    Observable<BaseResponse<List<GetAllClassListInfo>>> getAllClassList(@Query("userId") String userId, @Query("sign") String sign);
}
