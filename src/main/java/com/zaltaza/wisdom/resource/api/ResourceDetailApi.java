package com.zaltaza.wisdom.resource.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.resource.model.ResouceCheckCollectResult;
import com.zaltaza.wisdom.resource.model.ResourceCommentResult;
import com.zaltaza.wisdom.resource.model.ResourceDetail;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * class: com.zaltaza.wisdom.resource.api.ResourceDetailApi
 */

public interface ResourceDetailApi {

	/**
	 * 获取资源详情
	 */
	@POST("api/openApi/resource/resourceShow")
	Observable<BaseResponse<ResourceDetail>> getResourceShow(@Query("userId") String userId,
			@Query("sign") String sign, @Query("resourceId") int resourceId);

	/**
	 * 获取资源评论
	 */
	@POST("api/openApi/resource/resourceDiscuss")
  Observable<BaseResponse<ResourceCommentResult>> getResourceComments(@Query("userId") String userId,
			@Query("sign") String sign, @Query("resourceId") int resourceId,
			@Query("page") int page);

	/**
	 * 转码
	 */
	@POST("api/openApi/resource/resourceTranscoding")
  Observable<BaseResponse<String>> getResourceUrl(@Query("userId") String userId,
			@Query("sign") String sign, @Query("resourceId") int resourceId,
			@Query("suffix") String suffix, @Query("suffixType") String suffixType,
			@Query("link") String link, @Query("pdfLink") String pdfLink);


  /**
	 * 资源收藏状态
	 */
  @POST("api/openApi/resource/resourceIsCollect")
  Observable<BaseResponse<ResouceCheckCollectResult>> checkCollect(@Query("userId") String userId,
      @Query("sign") String sign, @Query("resourceId") int resourceId,  @Query("isCollect") int isCollect);

  /**
   * 评论资源
   */
  @POST("api/openApi/resource/resourceAddDiscuss")
  Observable<BaseResponse> addComment(@Query("sign") String sign, @Query("userId") String userId,
      @Query("resourceId") int resourceId, @Query("content") String content, @Query("score") double score);

  /**
   * 收藏(isCollect=1)或取消收藏(0)
   */
  @POST("api/openApi/resource/saveResourceIsCollect")
  Observable<BaseResponse> saveCollect(@Query("userId") String userId, @Query("sign") String sign,
      @Query("resourceId") int resourceId, @Query("isCollect") int isCollect);
}
