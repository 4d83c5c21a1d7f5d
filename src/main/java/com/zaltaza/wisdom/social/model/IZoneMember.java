/*
 * Pages through a circle's members, and follows or unfollows a contact, each as a void request.
 */
package com.zaltaza.wisdom.social.model;

public interface IZoneMember {
    void getZoneMember(String userId, String token, String circleId, int page, int pageSize);
    void followPerson(String userId, String token, String contactId);
    void cancelFollowPerson(String userId, String token, String contactId);
}
