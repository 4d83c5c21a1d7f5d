package com.zaltaza.wisdom.social.model;

/**
 * Popular users are paged and filtered by schoolId.
 */
public interface IPopularUser {
    void getPopularUser(String user, String token, int page, int pageSize, String schoolId);
}
