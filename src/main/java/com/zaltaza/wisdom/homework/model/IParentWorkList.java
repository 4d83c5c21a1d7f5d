package com.zaltaza.wisdom.homework.model;

/**
 * All ids, and even currentPage, are passed as strings.
 */
public interface IParentWorkList {
    void getTaskNoticeDetail(String userId, String token, String taskId, String id);
    void submitTask(String userId,String token,String taskNoticeId,String currentPage);
    void updateHintStatus(String userId,String token,String parentId,String taskId);
}
