/*
 * Retrofit declaration of the paged POST listing tasks not yet released.
 */
package com.zaltaza.wisdom.homework.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.homework.model.HomeWorkHomePageListInfo;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface UnreleasedTaskApi {
    /**
     * page and pageSize are int query parameters; the reply is one HomeWorkHomePageListInfo
     * wrapper, not a list.
     */
    @POST("api/openApi/zy/task/getUnReleaseTaskList")
    Observable<BaseResponse<HomeWorkHomePageListInfo>> getUnreleasedTaskList(@Query("userId") String userId, @Query("sign") String sign,
                                                                 @Query("page") int page,
                                                                 @Query("pageSize") int pageSize);
}
