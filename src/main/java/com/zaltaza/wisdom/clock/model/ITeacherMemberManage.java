package com.zaltaza.wisdom.clock.model;

/**
 * page and pageSize are Strings. In joinBlackList, per its doc, userId is the parent's id rather
 * than the caller's.
 */
public interface ITeacherMemberManage {
    /**
     * 获取学生管理数据
     * @param token 票据
     * @param userId 用户id
     * @param classId 班级id
     * @param projectId 活动id
     * @param page 当前页
     * @param pageSize 每页数目
     */
    void getMemberData(String token,String userId,String classId,String projectId,String page,String pageSize);

    /**
     * 加入黑名单
     * @param token 票据
     * @param userId 家长用户id
     * @param classId 班级id
     * @param studentId 学生id
     * @param projectId 活动id
     */
    void joinBlackList(String token,String userId,String classId,String studentId,String projectId);
}
