package com.zaltaza.wisdom.clock.model;

/**
 * Loads the day-by-day punch records of one activity.
 */
public interface ITeacherActivityManageAll {
    /**
     * 获取所有项目
     * @param activityId 活动id
     * @param token 票据
     */
    void getAllData(String activityId,String token);
}
