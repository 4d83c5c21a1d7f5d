package com.zaltaza.wisdom.social.model;

/**
 * Popular users are paged and filtered by name.
 */
public interface IPopularUser {
    void getPopularUser(String userId, String token, int page, int pageSize, String name);
}
