package com.zaltaza.wisdom.homework.model;

/**
 * uuidToLink takes the token first and an int type flag.
 */
public interface IPublishDynamic {
    void publishDynamic(String userId, String token, String content, String classId,String pathList,String imgIds, String videoIds);
    void uuidToLink(String token,String uuid,int type);
}
