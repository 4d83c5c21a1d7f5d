/*
 * Declares the Retrofit calls for the cloud disk, each carrying userId and sign in the query
 * string. Listing pages through one folder by parentId, saving places a new folder under a parent,
 * and deleting goes by id. Uploading sends size, name, parentId and the Base64 content as form
 * fields, so the whole file travels in a single form-encoded body.
 */
package com.zaltaza.wisdom.application.api;

import com.zaltaza.wisdom.application.model.NetDisk;
import com.zaltaza.wisdom.base.BaseResponse;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * page and pageSize travel as strings, and uploadDiskNew takes parentId as a String where the
 * other calls take a Long.
 */
public interface DiskService {

    /**
     * 文件夹 parentId 下的文件（0 为根目录）
     */
    @POST("api/openApi/diskApp/diskList")
    Observable<BaseResponse<List<NetDisk>>> diskList(@Query("userId") String userId, @Query("sign") String sign,
                                                     @Query("parentId") Long parentId, @Query("page") String page,
                                                     @Query("pageSize") String pageSize);

    /**
     * 新建文件夹
     */
    @POST("api/openApi/diskApp/saveFolder")
    Observable<BaseResponse<String>> saveFolder(@Query("userId") String userId, @Query("sign") String sign,
                                                @Query("parentId") Long parentId, @Query("name") String name);

    /**
     * 删除文件或文件夹（连同其内容）
     */
    @POST("api/openApi/diskApp/deleteFolder")
    Observable<BaseResponse<String>> deleteFolder(@Query("userId") String userId, @Query("sign") String sign,
                                                  @Query("id") String id);

    /**
     * 上传文件：fileStr 为文件内容的 Base64
     */
    @FormUrlEncoded
    @POST("api/openApi/diskApp/uploadDiskNew")
    Observable<BaseResponse> uploadDiskNew(@Query("userId") String userId, @Query("sign") String sign,
                                           @Field("size") String size, @Field("fileStr") String fileStr,
                                           @Field("name") String name, @Field("parentId") String parentId);
}
