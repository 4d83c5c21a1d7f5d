/*
 * Operations of a network-disk model: paged listing of a folder by parentId, multipart file
 * upload, upload confirmation, and folder create, delete and download. Every method returns void,
 * so no result comes back to the caller.
 */
package com.zaltaza.wisdom.application.model;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface INetDisk {

    void getDiskList(String userId, String token, Long parentId, String page, String pageSize);

    void uploadFile(MultipartBody.Part data, RequestBody userId, RequestBody fileName, RequestBody size, RequestBody parentId);

    void deleteFolder(String userId, String token, String pkeyId);

    void addFolder(String userId, String token, Long parentFolderId, String name);

    void uploadSuccess(String userId, String token, String size, String filestr, String name, String parentId);

    void downLoadFolder(String userId, String token, String folderId);
}
