/*
 * Declares one void request for a space's resource info, sent with user and token.
 */
package com.zaltaza.wisdom.social.model;

public interface IResourceInfo {
    void getSpaceResourceInfo(String userId, String token, String spaceId);
}
