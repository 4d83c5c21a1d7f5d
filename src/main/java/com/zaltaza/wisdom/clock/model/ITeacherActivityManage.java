package com.zaltaza.wisdom.clock.model;

/**
 * Loads the activities a teacher manages for one class; the class id is sent as a String.
 */
public interface ITeacherActivityManage {
    /**
     * 老师活动管理
     * @param token 票据
     * @param userId 用户id
     * @param classId 班级id
     */
    void getManageData(String token,String userId,String classId);
}
