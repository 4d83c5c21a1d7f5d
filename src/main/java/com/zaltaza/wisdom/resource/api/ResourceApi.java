package com.zaltaza.wisdom.resource.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.resource.model.HomeResourceBanner;
import com.zaltaza.wisdom.resource.model.ResouceCheckCollectResult;
import com.zaltaza.wisdom.resource.model.ResourceList;
import com.zaltaza.wisdom.resource.model.ResourceRecommend;
import com.zaltaza.wisdom.resource.model.ResourceSortBean;
import com.zaltaza.wisdom.resource.model.ResourceSubject;
import com.zaltaza.wisdom.resource.model.SubjectList;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * class: com.zaltaza.wisdom.resource.api.ResourceApi
 */

public interface ResourceApi {

  /**
   * 获取资源首页轮播图
   */
  @POST("/api/openApi/newApp/getBannerInfo")
  Observable<BaseResponse<List<HomeResourceBanner>>> getHomeBanner(@Query("userId") String userId,
      @Query("sign") String sign);

  /**
   * 是否收藏
   */
  @POST("api/openApi/resource/resourceIsCollect")
  Observable<BaseResponse<ResouceCheckCollectResult>> isResourceCollect(@Query("userId") String userId,
      @Query("sign") String sign, @Query("resourceId") String resourceId,
      @Query("isCollect") int isCollect);

  /**
   * 获取专题
   */
  @POST("/api/openApi/resource/resourceSubjectList")
  Observable<BaseResponse<ResourceSubject>> getHomeSubject(@Query("userId") String userId,
      @Query("sign") String sign, @Query("gradeId") String gradeId,
      @Query("courseId") String courseId, @Query("page") int page);


  /**
   * 获取资源
   */
  @POST("api/openApi/resource/resourceList")
  Observable<BaseResponse<ResourceSortBean>> getResourceInfo(@Query("userId") String userId,
      @Query("sign") String sign, @Query("gradeId") String gradeId,
      @Query("courseId") String courseId, @Query("typeTree") String typeTree,
      @Query("page") int page);

  /**
   * 转码
   */
  @POST("api/openApi/resource/resourceTranscoding")
  Observable<BaseResponse<String>> getPreviewUrl(@Query("userId") String userId,
      @Query("sign") String sign, @Query("resourceId") String resourceId,
      @Query("suffix") String suffix, @Query("suffixType") String suffixType,
      @Query("link") String link, @Query("pdfLink") String pdfLink);

  /**
   * 推荐资源
   */
  @POST("/api/openApi/resource/recommendResourceList")
  Observable<BaseResponse<List<ResourceRecommend>>> getHomeRecommend(
      @Query("userId") String userId, @Query("sign") String sign,
      @Query("gradeId") String gradeId, @Query("courseId") String courseId,
      @Query("typeTree") String typeTree, @Query("bookId") String bookId,
      @Query("versionId") String versionId, @Query("chapterId") String chapterId);

  /**
   * 获取专题关联资源列表
   */
  @POST("api/openApi/resource/loadSubjectResource")
  Observable<BaseResponse<ResourceList>> getSubjectList(@Query("userId") String userId,
      @Query("sign") String sign, @Query("subjectId") String subjectId,
      @Query("sortType") String sortType, @Query("page") int page);

  /**
   * 获取专题列表
   */
  @POST("api/openApi/resource/parentSubjectList")
  Observable<BaseResponse<SubjectList.SubjectListBean>> getParentSubjectList(
      @Query("userId") String userId, @Query("sign") String sign, @Query("gradeId") String gradeId,
      @Query("courseId") String courseId, @Query("page") int page);
}
