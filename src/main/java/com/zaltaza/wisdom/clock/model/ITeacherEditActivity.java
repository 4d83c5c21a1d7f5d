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
     * @param activityId 活动id
     * @param name 活动名称
     * @param photo 封面uuid
     * @param type 打卡类型
     * @param content 活动内容
     */
    void save(String userId, String token, String activityId, String name, String photo, String type, String content);



    /**
     * 获取图片连接
     * @param uuid uuid
     * @param targetId targetId
     * @param position position
     */
    void imgUuidToLink(String uuid,String targetId,int position);
}
