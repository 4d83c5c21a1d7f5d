/*
 * Requests a circle's detail, paged members, paged topics and hot topics, and changes the user's
 * state in it. updateZoneState has the same signature as in IMyZone and IContactZone.
 */
package com.zaltaza.wisdom.social.model;

public interface IZoneDetail {
    void getZoneDetail(String userId, String token, String circleId);
    void getZoneMember(String userId, String token, String circleId, int page, int pageSize);
    void getZoneTopic(String userId, String token, String circleId, int page, int pageSize);
    void getZoneHotTopic(String userId, String token, String circleId);
    void updateZoneState(String userId, String token, String circleId, String type);
}
