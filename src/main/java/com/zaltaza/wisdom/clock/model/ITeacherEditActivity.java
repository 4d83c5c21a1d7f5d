package com.zaltaza.wisdom.clock.model;

/**
 * Saves an activity and resolves uploaded image uuids to links. position lets the link reply find
 * the image slot it belongs to.
 */
public interface ITeacherEditActivity {
    /**
     * 保存发布活动
     * @param token 票据
     * @param userId 用户id
     * @param classId 班级id
     * @param title 活动标题
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param content 活动内容
     */
    void save(String token, String userId, String classId, String title, String startTime, String endTime, String content);



    /**
     * 获取图片连接
     * @param token 票据
     * @param uuid uuid
     * @param position position
     */
    void imgUuidToLink(String token,String uuid,int position);
}
