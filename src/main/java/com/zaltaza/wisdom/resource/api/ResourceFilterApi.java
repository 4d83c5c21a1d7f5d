package com.zaltaza.wisdom.resource.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.resource.model.BookVersionInfo;
import com.zaltaza.wisdom.resource.model.ChapterInfo;
import com.zaltaza.wisdom.resource.model.FilterInfo;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * class: com.zaltaza.wisdom.resource.api.ResourceFilterApi
 */

public interface ResourceFilterApi {
  /**
   * 获取年级课程信息
   */
  @POST("api/openApi/schoolPortalApi/getGradeAndCourseBySchoolId")
  Observable<BaseResponse<List<FilterInfo>>> getGradeAndCourse(@Query("schoolId") String schoolId,
      @Query("sign") String sign, @Query("userId") String userId);

  /**
   * 获取教材版本
   */
  @POST("api/openApi/book/getBookVersion")
  Observable<BaseResponse<List<BookVersionInfo>>> getBookVersion(@Query("schoolId") String schoolId,
      @Query("gradeId") String gradeId, @Query("courseId") String courseId,
      @Query("sign") String sign, @Query("userId") String userId);

  /**
   * 获取教材章节
   */
  @POST("api/openApi/book/getBookChapter")
  Observable<BaseResponse<List<ChapterInfo>>> getBookChapter(@Query("userId") String userId,
      @Query("sign") String sign, @Query("bookId") String bookId);
}
