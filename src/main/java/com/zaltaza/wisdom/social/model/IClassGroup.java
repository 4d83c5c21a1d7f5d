/*
 * Declares one void request for a space's class group info, sent with user and token.
 */
package com.zaltaza.wisdom.social.model;

public interface IClassGroup {
    void getClassGroupInfo(String userId, String token, String spaceId);
}
