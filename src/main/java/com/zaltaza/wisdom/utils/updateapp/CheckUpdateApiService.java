/*
 * Retrofit declaration of the version-check POST, sending every parameter as a query entry and
 * returning an RxJava Observable of BaseResponse wrapping UpdateInfo.
 */
package com.zaltaza.wisdom.utils.updateapp;

import com.zaltaza.wisdom.base.BaseResponse;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CheckUpdateApiService {
    /** 版本检测*/
    @POST("api/openApi/personApp/getVersionAppInfo")
    Observable<BaseResponse<UpdateInfo>> getUpdateInfo(@Query("userId") String userId, @Query("sign") String sign, @Query("versionCode") int versionCode,
                                                @Query("versionName") String versionName, @Query("packageName") String packageName);


}
