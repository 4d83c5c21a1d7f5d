/*
 * Retrofit declarations that read a person's records: work history, rewards and penalties, titles,
 * medical checks and education. All five are POSTs under the personApp path that send only query
 * parameters. Each returns an rx Observable of BaseResponse wrapping a list of one record type, so
 * an empty or missing list has to be handled by the caller.
 */
package com.zaltaza.wisdom.mine.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.mine.model.EducationInfo;
import com.zaltaza.wisdom.mine.model.HealthInfo;
import com.zaltaza.wisdom.mine.model.ResumeInfo;
import com.zaltaza.wisdom.mine.model.RewardInfo;
import com.zaltaza.wisdom.mine.model.TitleInfo;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every method takes userId and sign plus a separate findUserId, and all three go in the query
 * string. The five signatures differ only in path and in the list element type. A new record type
 * can be added by copying one of them and changing those two parts.
 */
public interface PersonalInfoApi {

    /**
     * 获取用户工作履历信息接口
     */
    @POST("api/openApi/personApp/getUserHistoryInfo")
    Observable<BaseResponse<List<ResumeInfo>>> getUserHistory(@Query("userId") String userId,
                                                                 @Query("sign") String sign,
                                                                 @Query("findUserId") String findUserId);

    /**
     * 获取用户奖惩信息接口
     */
    @POST("api/openApi/personApp/getUserRewardsInfo")
    Observable<BaseResponse<List<RewardInfo>>> getUserRewards(@Query("userId") String userId,
                                                                    @Query("sign") String sign,
                                                                    @Query("findUserId") String findUserId);

    /**
     * 获取用户职称信息接口
     */
    @POST("api/openApi/personApp/getUserTitleInfo")
    Observable<BaseResponse<List<TitleInfo>>> getUserTitle(@Query("userId") String userId,
                                                                 @Query("sign") String sign,
                                                                 @Query("findUserId") String findUserId);

    /**
     * 获取用户体检信息接口
     *
     * @param userId 用户ID
     */
    @POST("api/openApi/personApp/getUserMedicalInfo")
    Observable<BaseResponse<List<HealthInfo>>> getUserMedical(@Query("userId") String userId,
                                                                @Query("sign") String sign,
                                                                @Query("findUserId") String findUserId);

    /**
     * 获取教育信息接口
     *
     * @param userId 用户ID
     */
    @POST("api/openApi/personApp/getUserEducationalInfo")
    Observable<BaseResponse<List<EducationInfo>>> getUserEducational(@Query("userId") String userId,
                                                                @Query("sign") String sign,
                                                                @Query("findUserId") String findUserId);
}
