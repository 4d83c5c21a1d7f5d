/*
 * Request contract for a parent's task: load its notice, submit it, and update its hint status.
 */
package com.zaltaza.wisdom.homework.model;

/**
 * All ids are passed as strings.
 */
public interface IParentWorkList {
    void getTaskNoticeDetail(String userId, String token, String taskId, String stuId);
    void submitTask(String userId,String token,String taskId,String stuTaskId);
    void updateHintStatus(String userId,String token,String taskId,String stuTaskId);
}
