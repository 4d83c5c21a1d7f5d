package com.zaltaza.wisdom.social.model;

/**
 * Requests the school portal for the given role.
 */
public interface ISchoolPortal {
    void getSchoolPortalInfo(String userId, String token, String schoolId, String role);
}
