package com.zaltaza.wisdom.social.model;

/**
 * ZoneFragment passes an empty token when none is stored, and an empty circleName.
 */
public interface IMyZone {
    void getZoneInfo(String userId, String token, String circleName);
    void getHotZoneInfo(String userId, String token, String circleName);
    void getHotTopic(String userId, String token, int page, int pageSize);
    void updateZoneState(String userId, String token, String circleId, String type);
}
