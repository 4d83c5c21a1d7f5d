package com.zaltaza.wisdom.homework.model;

import android.widget.ImageView;

/**
 * All attachments travel as one files string.
 */
public interface IJobFeedBack {
    void getJobFeedBack(String userId,String token,String taskId,
                        String content,String files);
    void videoTransfer(String userId,String token,String url, TaskEntity attachment, ImageView coverView);
}
