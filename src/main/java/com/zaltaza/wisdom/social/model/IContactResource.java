/*
 * Pages through a contact's resources, and collects or uncollects one file by its id, each as a
 * void request.
 */
package com.zaltaza.wisdom.social.model;

public interface IContactResource {
    void getContactResource(String userId, String token, String findUserId, int page, int pageSize);
    void collectResource(String userId, String token, String fileId);
    void cancelCollectResource(String userId, String token, String fileId);
}
