/*
 * Retrofit declaration of the POST that lists a user's courses, identified by userId and sign in
 * the query string.
 */
package com.zaltaza.wisdom.homework.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.homework.model.ChooseCourseInfo;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ChooseCourseApi {
    @POST("api/openApi/zy/task/getCourseList")
    Observable<BaseResponse<List<ChooseCourseInfo>>> getCourseList(@Query("userId") String userId, @Query("sign") String sign);
}
