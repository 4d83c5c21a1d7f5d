package com.zaltaza.wisdom.resource.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.resource.model.GroupApplication;
import com.zaltaza.wisdom.resource.model.HomeBanner;
import com.zaltaza.wisdom.resource.model.NewResource;
import com.zaltaza.wisdom.resource.model.QuickApps;
import com.zaltaza.wisdom.social.model.PortalList;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * class: com.zaltaza.wisdom.resource.api.HomeApi
 */

public interface HomeApi {
  /**
   * 首页轮播图
   */
  @POST("/api/openApi/newApp/getBannerInfo")
  Observable<BaseResponse<List<HomeBanner>>> getHomeBanner(@Query("userId") String userId,
      @Query("sign") String sign);

  /**
   * 首页教育动态
   */
  @POST("api/openApi/schoolPortalApi/getPageHomepageEduDyn")
  Observable<BaseResponse<PortalList>> getPortalList(@Query("userId") String userId,
      @Query("sign") String sign,@Query("page") int page,
      @Query("pageSize")  int pageSize);

  /**
   * 群应用(首页应用)
   */
  @POST("api/openApi/gateway/index/getGroupApplication")
  Observable<BaseResponse<List<GroupApplication>>> getGroupApp(@Query("userId") String userId,
      @Query("sign") String sign, @Query("roleId") String roleId, @Query("dutyId") String dutyId,
      @Query("schoolId") String schoolId);

  /**
   * 频道资源
   */
  @POST("api/openApi/resource/postChannelResourceForApp")
  Observable<BaseResponse<List<NewResource>>> getExcitingActivities(@Query("userId") String userId,
      @Query("sign") String sign);

  /**
   * 首页快捷应用
   */
  @POST("api/openApi/gateway/homepage/quickApps")
  Observable<BaseResponse<List<QuickApps>>> getQuickApps(@Query("userId") String userId,
      @Query("sign") String sign, @Query("roleId") String roleId, @Query("dutyId") String dutyId,
      @Query("schoolId") String schoolId);
}
