package com.zaltaza.wisdom.application.model;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Network-disk operations, all returning void.
 */
public interface INetDisk {

    void getDiskList(String userId, String parentId, Long parentSize, String page, String size);

    /**
     * Multipart upload: the file is one part, and each text field is its own RequestBody.
     */
    void uploadFile(MultipartBody.Part data, RequestBody userId, RequestBody fileName, RequestBody size, RequestBody parentId);

    void deleteFolder(String userFolderId, String userId, String date);

    void addFolder(String userId, String createName, Long parentFolderId, String parentDate);

    void uploadSuccess(String userId, String fileName, String parentFolderId, String size, String parentDate, String fileType);

    void downLoadFolder(String folderId, String userId, String data);
}
