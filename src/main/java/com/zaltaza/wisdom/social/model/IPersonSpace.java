package com.zaltaza.wisdom.social.model;

/**
 * Requests a person's space; nothing is returned.
 */
public interface IPersonSpace {
    void getPersonSpaceInfo(String userId, String token, String personId, String type);
}
