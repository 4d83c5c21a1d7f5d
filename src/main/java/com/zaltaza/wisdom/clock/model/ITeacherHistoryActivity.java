package com.zaltaza.wisdom.clock.model;

/**
 * page and pageSize are passed as Strings here, not ints.
 */
public interface ITeacherHistoryActivity {
    /**
     * 获取老师历史活动列表
     * @param token 票据
     * @param userId 用户id
     * @param tag 标签
     * @param page 当前页
     * @param pageSize 每页数据数
     */
    void getHistoryActivity(String userId,String token,String tag,String page,String pageSize);
}
