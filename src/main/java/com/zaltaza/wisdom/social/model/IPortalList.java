package com.zaltaza.wisdom.social.model;

/**
 * Portal entries are paged and scoped by school and class.
 */
public interface IPortalList {
    void getPortalListInfo(String userId, String token, String schoolId, String classId, int page, int pageSize);
}
