package com.zaltaza.wisdom.homework.model;

import android.widget.ImageView;

/**
 * imgUuidToLink carries a list position with the request, while videoUuidToLink takes none.
 * videoTransfer starts with the token, not userId.
 */
public interface IParentWorkDetail {
    void getJobDetail(String userId, String token, String studentId, String taskId, String parentId);
    void commitTask(String userId,String token,String taskId,String content,String attachment,String parentId);
    void imgUuidToLink(String token,String uuid,int position);
    void videoUuidToLink(String token,String uuid);
    void videoTransfer(String token, String username, String url, int position, ImageView coverView);
}
