/*
 * Declares one void request for a space's member info, sent with user and token.
 */
package com.zaltaza.wisdom.social.model;

public interface ISpaceMember {
    void getSpaceMemberInfo(String userId, String token, String spaceId);
}
