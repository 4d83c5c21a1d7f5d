/*
 * Declares a single Retrofit POST that sends userId and sign as query parameters. It emits the
 * grouped app list, wrapped in BaseResponse, through an RxJava 1 Observable.
 */
package com.zaltaza.wisdom.application.api;

import com.zaltaza.wisdom.application.model.AppListEntity;
import com.zaltaza.wisdom.base.BaseResponse;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface AppListService {

    /**
     * 应用列表（按分组）
     */
    @POST("api/openApi/diskApp/getApplyInfo")
    Observable<BaseResponse<List<AppListEntity>>> getApplyInfo(@Query("userId") String userId,
                                                               @Query("sign") String sign);
}
