/*
 * Contract for publishing a post and for turning an upload uuid into a link, keyed by position.
 */
package com.zaltaza.wisdom.homework.model;

public interface IPublishDynamic {
    void publishDynamic(String userId, String token, String activityId, String title,String content,String picture, String longitude);
    void uuidToLink(String uuid,String targetId,int position);
}
