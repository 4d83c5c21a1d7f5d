/*
 * Contract for fetching a student's task feedback and for transferring a video for an attachment.
 */
package com.zaltaza.wisdom.homework.model;

import android.widget.ImageView;

public interface IJobFeedBack {
    void getJobFeedBack(String userId,String token,String stuId,
                        String taskId,String stuTaskId);
    void videoTransfer(String userId,String token,String url, TaskEntity attachment, ImageView coverView);
}
