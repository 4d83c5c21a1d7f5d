/*
 * Request contract for loading one homework task's details by task id.
 */
package com.zaltaza.wisdom.homework.model;

public interface IHomeWorkDetail {
    void getHomeWorkDetailInfo(String userId, String token, String taskId);
}
