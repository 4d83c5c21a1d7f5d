/*
 * Request contract for a task's check details, by finish state and category.
 */
package com.zaltaza.wisdom.homework.model;

public interface IHomeWorkDetailCheck {
    void getHomeWorkDetailCheckInfo(String userId,String token,String taskId,String isFinshTask,String taskCategory);
}
