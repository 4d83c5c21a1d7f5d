package com.zaltaza.wisdom.social.model;

/**
 * Pages are plain ints. isPraiseTalk and discussReply select their action through a type string.
 */
public interface ITalkInfo {
    void getMyTalkInfo(String userId, String token, int page);
    void getSpaceTalkInfo(String userId, String token, String schoolId, int page);
    void isPraiseTalk(String userId, String token, String talkId, String type, String personId);
    void discussReply(String user,String token,String discussId,String type,String reply);
    void getPersonSpaceTalkInfo(String userId, String token, String schoolId, int page);
}
