/*
 * Holds one commonly followed user's id, display name and role name. There are no setters or
 * constructor, so the values are filled from outside this class.
 */
package com.zaltaza.wisdom.social.model;

/**
 * A user followed both by the current user and by the person viewed.
 */
public class CommonFollow {
    private String userId;
    private String name;
    private String roleName;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getRoleName() {
        return roleName;
    }
}
