package com.zaltaza.wisdom.social.model;

/**
 * Portal entries are paged and scoped by portal type and portal.
 */
public interface IPortalList {
    void getPortalListInfo(String userId, String token, String portalType, String portalId, int page, int pageSize);
}
