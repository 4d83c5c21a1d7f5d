/*
 * Retrofit interface that lists every resource of one subject, returned as the resource items
 * nested in HomeResourceSubject.
 */
package com.zaltaza.wisdom.resource.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.resource.model.HomeResourceSubject;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * class: com.zaltaza.wisdom.resource.api.SubjectResourceApi
 */

public interface SubjectResourceApi {
    /**
     * The leading slash makes the path absolute from the base URL's host, dropping any path
     * segment that the base URL carries.
     */
    @POST("/api/openApi/newApp/getAllResourceBySubjectId")
    Observable<BaseResponse<List<HomeResourceSubject.ResourceInfoBean>>> getAllResourceSubject(@Query("userId") String userId,
                                                                                            @Query("sign") String sign,
                                                                                            @Query("subjectId") String subjectId);
}
