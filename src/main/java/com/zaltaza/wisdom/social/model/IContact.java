/*
 * Declares one void request for the user's contacts, sent with user id and token.
 */
package com.zaltaza.wisdom.social.model;

public interface IContact {
    void getContact(String userId, String token);
}
