package com.zaltaza.wisdom.mine.model;

/**
 * Feedback submission takes userId and token first, like the other model interfaces.
 */
public interface ISuggest {

    /**
     * 提交意见反馈
     *
     * @param userId
     * @param token
     * @param content
     * @param contact
     */
    void publishSuggest(String userId, String token, String content, String contact);
}
