/*
 * Retrofit declaration of the POST that lists the classes of one course; all three values go in
 * the query string and the reply arrives as an RxJava Observable of a wrapped list.
 */
package com.zaltaza.wisdom.homework.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.homework.model.ChooseClassInfo;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ChooseClassApi {
    @POST("api/openApi/zy/task/getClassList")
    Observable<BaseResponse<List<ChooseClassInfo>>> getClassList(@Query("userId") String userId, @Query("sign") String sign,
                                                          @Query("courseId") int courseId);
}
