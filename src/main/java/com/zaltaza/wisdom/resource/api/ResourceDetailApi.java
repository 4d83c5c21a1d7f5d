package com.zaltaza.wisdom.resource.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.resource.model.ResouceCheckCollectResult;
import com.zaltaza.wisdom.resource.model.ResourceCommentResult;
import com.zaltaza.wisdom.resource.model.ResourceDetail;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.e_2;

/**
 * class: com.zaltaza.wisdom.resource.api.ResourceDetailApi
 */

public interface ResourceDetailApi {

	/**
	 * 获取资源详情
	 */
	@POST("api/openApi/resource/resourceShow")
	e_2<BaseResponse<ResourceDetail>> getResourceDetail(@Query("userId") String userId,
			@Query("sign") String sign, @Query("resourceId") int resourceId);

	/**
	 * 获取资源评论
	 */
	@POST("api/openApi/resource/resourceDiscuss")
  e_2<BaseResponse<ResourceCommentResult>> getResourceComments(@Query("userId") String userId,
			@Query("sign") String sign, @Query("resourceId") int resourceId,
			@Query("page") int page);

	/**
	 * 转码
	 */
	@POST("api/openApi/resource/resourceTranscoding")
  e_2<BaseResponse<String>> transcodeResource(@Query("userId") String userId,
			@Query("sign") String sign, @Query("resourceId") int resourceId,
			@Query("suffix") String suffix, @Query("suffixType") String suffixType,
			@Query("link") String link, @Query("pdfLink") String pdfLink);


  /**
	 * 资源收藏状态
	 */
  @POST("api/openApi/resource/resourceIsCollect")
  e_2<BaseResponse<ResouceCheckCollectResult>> isResourceCollect(@Query("userId") String userId,
      @Query("sign") String sign, @Query("resourceId") int resourceId,  @Query("isCollect") int isCollect);
}
