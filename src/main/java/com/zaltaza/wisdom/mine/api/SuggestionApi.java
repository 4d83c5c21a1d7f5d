/*
 * Retrofit declaration of the request that submits user feedback.
 */
package com.zaltaza.wisdom.mine.api;

import com.zaltaza.wisdom.base.BaseResponse;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface SuggestionApi {

    /**
     * The Java parameter phone is sent as phoneNumber. Both it and content go in the URL query.
     */
    @POST("api/openApi/personApp/addSuggestions")
    Observable<BaseResponse<String>> addSuggestion(@Query("userId") String userId,
                                        @Query("sign") String sign,
                                        @Query("content") String content,
                                        @Query("phoneNumber") String phone);
}
