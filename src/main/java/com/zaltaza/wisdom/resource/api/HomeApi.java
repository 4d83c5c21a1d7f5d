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

import rx.e_2;

/**
 * class: com.zaltaza.wisdom.resource.api.HomeApi
 */

public interface HomeApi {
  /**
   * 首页轮播图
   */
  @POST("/api/openApi/newApp/getBannerInfo")
  e_2<BaseResponse<List<HomeBanner>>> getBannerInfo(@Query("userId") String userId,
      @Query("sign") String sign);

  /**
   * 首页教育动态
   */
  @POST("api/openApi/schoolPortalApi/getPageHomepageEduDyn")
  e_2<BaseResponse<PortalList>> getPageHomepageEduDyn(@Query("userId") String userId,
      @Query("sign") String sign,@Query("page") int page,
      @Query("pageSize")  int pageSize);

  /**
   * 群应用(首页应用)
   */
  @POST("api/openApi/gateway/index/getGroupApplication")
  e_2<BaseResponse<List<GroupApplication>>> getGroupApplication(@Query("userId") String userId,
      @Query("sign") String sign, @Query("roleId") String roleId, @Query("dutyId") String dutyId,
      @Query("schoolId") String schoolId);

  /**
   * 频道资源
   */
  @POST("api/openApi/resource/postChannelResourceForApp")
  e_2<BaseResponse<List<NewResource>>> getPostChannelResource(@Query("userId") String userId,
      @Query("sign") String sign);

  /**
   * 首页快捷应用
   */
  @POST("api/openApi/gateway/homepage/quickApps")
  e_2<BaseResponse<List<QuickApps>>> getQuickApps(@Query("userId") String userId,
      @Query("sign") String sign, @Query("roleId") String roleId, @Query("dutyId") String dutyId,
      @Query("schoolId") String schoolId);
}
