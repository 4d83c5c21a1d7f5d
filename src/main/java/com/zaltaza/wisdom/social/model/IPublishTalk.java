package com.zaltaza.wisdom.social.model;

/**
 * The parameter order differs between the two methods: thumbImg comes before forwardId in
 * publishTalk, but last in publishDynamic.
 */
public interface IPublishTalk {
    /**
     * 发表说说
     * @param userId 用户ID
     * @param token Token标识
     * @param content 说说标题
     * @param scope 说说范围(班级,学校等)
     * @param schoolId 学校ID
     * @param thumbImg 用户选择的图片
     * @param forwardId 转发的说说ID
     * @param forwardName 转发的用户名
     */
    void publishTalk(String userId, String token, String content, String scope, String schoolId, String thumbImg, String forwardId, String forwardName);


    /**
     * 转发说说
     * @param userId 用户ID
     * @param token Token标识
     * @param content 转发说说的内容
     * @param scope 说说范围(班级,学校等)
     * @param schoolId 学校或者班级ID，如果是私信的则为用户ID
     * @param reference 转发说说的引用
     * @param forwardId 说说ID
     * @param withMSG  是否私信
     * @param thumbImg 图片
     */
    void publishDynamic(String userId, String token, String content, String scope, String schoolId,String reference, String forwardId, String withMSG, String thumbImg);
}
