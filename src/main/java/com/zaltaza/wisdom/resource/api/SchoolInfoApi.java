/*
 * Retrofit interface that fetches a school's details by schoolId.
 */
package com.zaltaza.wisdom.resource.api;

import com.zaltaza.wisdom.base.BaseResponse;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * class: com.zaltaza.wisdom.resource.api.SchoolInfoApi
 */

public interface SchoolInfoApi {
  /**
   * Returns a raw BaseResponse with no declared payload type, so callers get untyped data.
   */
  @POST("api/openApi/schoolInfoApi/SchoolInfo")
  Observable<BaseResponse> getSchoolInfo(@Query("userId") String userId,
      @Query("sign") String sign,@Query("schoolId") String schoolId);
}
