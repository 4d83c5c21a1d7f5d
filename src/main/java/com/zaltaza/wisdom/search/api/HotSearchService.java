/*
 * Retrofit definition of the hot-search request: sign and userId go as URL query parameters on a
 * POST, and the response wraps a list of HotSearchInfo.
 */
package com.zaltaza.wisdom.search.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.search.model.HotSearchInfo;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface HotSearchService {
    @POST("api/openApi/resource/hotSearch")
    Observable<BaseResponse<List<HotSearchInfo>>> fetchHotSearch(
            @Query("sign") String token,
            @Query("userId") String userId
    );
}
