package com.zaltaza.wisdom.social.api;

import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.social.model.SchoolListEntity;
import com.zaltaza.wisdom.social.model.SpaceListEntity;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 包名：com.zaltaza.wisdom.social.api
 */
public interface SpaceTypeService {

    // 获取学校空间列表接口
    @POST("api/openApi/addressListApi/getSpaceTypeList")
    Observable<BaseResponse<SchoolListEntity>> fetchSchoolSpaceTypes(
            @Query("userId") String userId, // 用户id
            @Query("sign") String sign,
            @Query("organizationType") String organizationType); // 类型


    // 获取年级空间列表接口
    @POST("api/openApi/addressListApi/getSpaceTypeList")
    Observable<BaseResponse<List<SpaceListEntity.GradeSpaceEntity>>> fetchGradeSpaceTypes(
            @Query("userId") String userId, // 用户id
            @Query("sign") String sign,
            @Query("organizationType") String organizationType); // 类型

    // 获取班级空间列表接口
    @POST("api/openApi/addressListApi/getSpaceTypeList")
    Observable<BaseResponse<List<SpaceListEntity.ClassSpaceEntity>>> fetchClassSpaceTypes(
            @Query("userId") String userId, // 用户id
            @Query("sign") String sign,
            @Query("organizationType") String organizationType); // 类型

    // 获取小组空间列表接口
    @POST("api/openApi/addressListApi/getSpaceTypeList")
    Observable<BaseResponse<List<SpaceListEntity.GroupSpaceEntity>>> fetchGroupSpaceTypes(
            @Query("userId") String userId, // 用户id
            @Query("sign") String sign,
            @Query("organizationType") String organizationType); // 类型


    // 获取教研组空间列表接口
    @POST("api/openApi/addressListApi/getSpaceTypeList")
    Observable<BaseResponse<List<SpaceListEntity.TeachSpaceEntity>>> fetchTeachSpaceTypes(
            @Query("userId") String userId, // 用户id
            @Query("sign") String sign,
            @Query("organizationType") String organizationType); // 类型



}
