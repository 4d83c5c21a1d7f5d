package com.zaltaza.wisdom.clock.model;

/**
 * Loads every project for the user. Unlike the class-scoped query, no classId is sent.
 */
public interface ITeacherActivityManageAll {
    /**
     * 获取所有项目
     * @param token 票据
     * @param userId 用户id
     */
    void getAllData(String token,String userId);
}
