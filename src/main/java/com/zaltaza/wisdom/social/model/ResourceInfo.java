/*
 * Holds the three fields the space resource list shows: the resource name, the sharer and the
 * share time.
 */
package com.zaltaza.wisdom.social.model;

/**
 * A resource shared in a space.
 */
public class ResourceInfo {
    private String resourceName;
    private String userName;
    private String createTime;

    public String getResourceName() {
        return resourceName;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
