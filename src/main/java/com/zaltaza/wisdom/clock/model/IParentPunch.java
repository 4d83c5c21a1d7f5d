package com.zaltaza.wisdom.clock.model;

/**
 * Parent punch requests: the child's punch state in one activity, and a page of the joined
 * activities.
 */
public interface IParentPunch {
    /**
     * 获取家长打卡状态
     * @param token 票据
     * @param userId 用户id
     * @param activityId 活动id
     * @param studentId 学生id
     */
    void getParentPunchState(String userId,String token,String activityId,String studentId);

    /**
     * 获取已参与打卡活动
     * @param token 票据
     * @param userId 用户id
     * @param page 当前页
     * @param pageSize 每页数目
     */
    void getParentJoinActivity(String userId,String token,int page,int pageSize);

}
