package com.zaltaza.wisdom.homework.model;

/**
 * getAllClassList takes the token before userId, unlike getReleaseTaskInfo.
 */
public interface IReleaseTask {
    void getReleaseTaskInfo(String userId,String token,int pageNum,int pagesize,int courseId);
    void getAllClassList(String token,String userId);
}
