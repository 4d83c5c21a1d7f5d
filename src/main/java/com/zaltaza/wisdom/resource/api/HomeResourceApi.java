/*
 * Retrofit interface for the resource home screen. Both calls POST userId and sign as query
 * parameters and emit one BaseResponse wrapping a list.
 */
package com.zaltaza.wisdom.resource.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.resource.model.HomeResourceBanner;
import com.zaltaza.wisdom.resource.model.HomeResourceSubject;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * class: com.zaltaza.wisdom.resource.api.HomeResourceApi
 */

public interface HomeResourceApi {
  /**
   * Same endpoint as HomeApi.getHomeBanner, parsed here into HomeResourceBanner items.
   */
  @POST("/api/openApi/newApp/getBannerInfo")
  Observable<BaseResponse<List<HomeResourceBanner>>> getResourceBanner(@Query("userId") String userId,
      @Query("sign") String sign);

  /**
   * Takes no grade or course filter, so the subject list it asks for depends only on userId and
   * sign.
   */
  @POST("/api/openApi/newApp/getSubjectInfo")
  Observable<BaseResponse<List<HomeResourceSubject>>> getResourceSubject(@Query("userId") String userId,
      @Query("sign") String sign);
}
