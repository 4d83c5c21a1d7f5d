/*
 * Retrofit declarations for school portal data: a paged list and a single portal entry. Each POST
 * carries its arguments as query parameters and yields an RxJava Observable of a BaseResponse.
 */
package com.zaltaza.wisdom.social.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.social.model.PortalList;
import com.zaltaza.wisdom.social.model.SchoolPortal;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 包名：com.zaltaza.wisdom.social.api
 */
public interface SchoolPortalService {
    /**
     * Lists portals of one portalType page by page, with portalId, page and pageSize sent as query
     * parameters.
     */
    @POST("api/openApi/schoolPortalApi/getSchoolPortalTypeInfo")
    Observable<BaseResponse<PortalList>> fetchSchoolPortalList(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("portalType") String portalType,
            @Query("portalId") String portalId,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    // 单条门户信息数据
    @POST("api/openApi/schoolPortalApi/getSchoolPortalInfo")
    Observable<BaseResponse<SchoolPortal>> fetchSchoolPortal(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("portalId") String portalId,
            @Query("total") String total);
}
