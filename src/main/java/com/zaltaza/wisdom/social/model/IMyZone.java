package com.zaltaza.wisdom.social.model;

/**
 * ZoneFragment passes an empty token when none is stored, and an empty type.
 */
public interface IMyZone {
    void getZoneInfo(String userId, String token, String type);
    void getHotZoneInfo(String userId, String token, String type);
    void getHotTopic(String userId, String token, int page, int pageSize);
    void updateZoneState(String userId, String token, String circleId, String type);
}
