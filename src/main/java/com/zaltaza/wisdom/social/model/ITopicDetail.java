/*
 * Requests a topic's detail and its discussion list, each by page number.
 */
package com.zaltaza.wisdom.social.model;

public interface ITopicDetail {
    void getTopicDetailInfo(String userId, String token, String topicId, int page);
    void queryDiscussList(String userId, String token, String topicId, int page);
}
