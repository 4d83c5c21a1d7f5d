package com.zaltaza.wisdom.clock.model;

/**
 * page and pageSize are Strings.
 */
public interface ITeacherMemberManage {
    /**
     * 获取学生管理数据
     * @param token 票据
     * @param userId 用户id
     * @param activityId 活动id
     * @param tag 标签
     * @param page 当前页
     * @param pageSize 每页数目
     */
    void getMemberData(String token,String userId,String activityId,String tag,String page,String pageSize);

    /**
     * 加入黑名单
     * @param token 票据
     * @param userId 用户id
     * @param studentId 学生id
     * @param stuActivityId 用户活动id
     * @param status 状态
     */
    void joinBlackList(String token,String userId,String studentId,String stuActivityId,String status);
}
