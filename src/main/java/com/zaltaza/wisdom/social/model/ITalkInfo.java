package com.zaltaza.wisdom.social.model;

/**
 * Pages are plain ints. isPraiseTalk and discussReply say through isDynamic whether talkId is a
 * space dynamic.
 */
public interface ITalkInfo {
    void getMyTalkInfo(String userId, String token, int page);
    void getSpaceTalkInfo(String userId, String token, String spaceId, int page);
    void isPraiseTalk(String userId, String token, String talkId, String isDynamic, String isPraise);
    void discussReply(String userId,String token,String talkId,String isDynamic,String content);
    void getPersonSpaceTalkInfo(String userId, String token, String findUserId, int page);
}
