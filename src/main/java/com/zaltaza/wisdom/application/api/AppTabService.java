/*
 * Declares the Retrofit calls behind the app tab; each is a POST returning an RxJava 1 Observable
 * of BaseResponse. The two fixed endpoints take the user, a sign, phase, term and course filters
 * and the chosen tab's actId. The teaching call also filters by appType and the role type. The
 * exam list has no fixed path: the whole address is supplied at call time through @Url.
 */
package com.zaltaza.wisdom.application.api;

import com.zaltaza.wisdom.application.model.NewAppEntity;
import com.zaltaza.wisdom.application.model.SelectExam;
import com.zaltaza.wisdom.application.model.TeachingManage;
import com.zaltaza.wisdom.base.BaseResponse;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * The two tab calls order their filters differently, termIds before courseIds in getApplyInfoByTab
 * and the reverse in getTeachingApplyInfoByTab, so positional arguments must follow each
 * signature.
 */
public interface AppTabService {

    /**
     * 应用页：标签及标签 actId 下的应用
     */
    @POST("api/openApi/gateway/getApplyInfoByTab")
    Observable<BaseResponse<NewAppEntity>> getApplyInfoByTab(@Query("userId") String userId,
                                                            @Query("sign") String sign,
                                                            @Query("phaseIds") String phaseIds,
                                                            @Query("termIds") String termIds,
                                                            @Query("courseIds") String courseIds,
                                                            @Query("actId") String actId);

    /**
     * 教学管理应用（appType 的应用，按角色 type 过滤，分组）
     */
    @POST("api/openApi/gateway/getTeachingApplyInfoByTab")
    Observable<BaseResponse<TeachingManage>> getTeachingApplyInfoByTab(@Query("userId") String userId,
                                                                      @Query("sign") String sign,
                                                                      @Query("phaseIds") String phaseIds,
                                                                      @Query("courseIds") String courseIds,
                                                                      @Query("termIds") String termIds,
                                                                      @Query("actId") String actId,
                                                                      @Query("appType") int appType,
                                                                      @Query("type") int type);

    /**
     * 考阅考试列表，地址由应用给出
     */
    @POST
    Observable<BaseResponse<List<SelectExam>>> getYcKaoYueTeacherList(@Url String url);
}
