package com.zaltaza.wisdom.clock.model;

/**
 * Parent punch requests. classId is a String for the state query but an int for the
 * joined-activity page query.
 */
public interface IParentPunch {
    /**
     * 获取家长打卡状态
     * @param token 票据
     * @param userId 用户id
     * @param classId 班级id
     * @param activityId 活动id
     */
    void getParentPunchState(String token,String userId,String classId,String activityId);

    /**
     * 获取已参与打卡活动
     * @param token 票据
     * @param userId 用户id
     * @param classId 班级id
     * @param currentPage 当前页
     */
    void getParentJoinActivity(String token,String userId,int classId,int currentPage);

}
