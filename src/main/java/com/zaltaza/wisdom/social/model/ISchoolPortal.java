package com.zaltaza.wisdom.social.model;

/**
 * Requests a school portal with at most total newest entries of each type.
 */
public interface ISchoolPortal {
    void getSchoolPortalInfo(String userId, String token, String portalId, String total);
}
