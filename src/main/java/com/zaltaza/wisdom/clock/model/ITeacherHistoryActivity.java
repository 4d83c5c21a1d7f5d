package com.zaltaza.wisdom.clock.model;

/**
 * page and pageSize are passed as Strings here, not ints.
 */
public interface ITeacherHistoryActivity {
    /**
     * 获取老师历史活动列表
     * @param token 票据
     * @param userId 用户id
     * @param classId 班级id
     * @param page 当前页
     * @param pageSize 每页数据数
     */
    void getHistoryActivity(String token,String userId,String classId,String page,String pageSize);
}
