/*
 * Declares one void request for a space's notice info, sent with user and token.
 */
package com.zaltaza.wisdom.social.model;

public interface ISpaceNotice {
    void getSpaceNoticeInfo(String userId, String token, String spaceId);
}
