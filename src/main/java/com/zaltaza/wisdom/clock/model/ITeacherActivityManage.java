package com.zaltaza.wisdom.clock.model;

/**
 * Loads the punch ranking of one activity for dayType ("7" the last seven days, "0" all).
 */
public interface ITeacherActivityManage {
    /**
     * 老师活动管理
     * @param activityId 活动id
     * @param dayType 天数
     * @param token 票据
     */
    void getManageData(String activityId,String dayType,String token);
}
