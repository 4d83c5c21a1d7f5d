/*
 * Declares one void request for follows shared with a person, sent with user and token.
 */
package com.zaltaza.wisdom.social.model;

public interface ICommonFollow {
    void getCommonFollowInfo(String userId, String token, String personId);
}
