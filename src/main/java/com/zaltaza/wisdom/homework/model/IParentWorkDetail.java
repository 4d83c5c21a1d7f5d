package com.zaltaza.wisdom.homework.model;

import android.widget.ImageView;

/**
 * imgUuidToLink carries a list position with the request, while videoUuidToLink takes none.
 */
public interface IParentWorkDetail {
    void getJobDetail(String userId, String token, String studentId, String taskId, String jobId);
    void commitTask(String userId,String token,String stuTaskId,String jobId,String taskId,String stuAccessoryList);
    void imgUuidToLink(String uuid,String name,int position);
    void videoUuidToLink(String uuid,String name);
    void videoTransfer(String userId, String token, String url, int position, ImageView coverView);
}
