/*
 * Holds the profile head of a person space: name, role, organization, and counts of talks, circles
 * and fans.
 */
package com.zaltaza.wisdom.social.model;

/**
 * Someone's profile head in their person space.
 */
public class PersonSpace {
    private String name;
    private String roleName;
    private String organizationName;
    /**
     * The counts are ints, so a count that was never set reads as 0 rather than null.
     */
    private int talkCount;
    private int circleCount;
    private int fansCount;

    public String getName() {
        return name;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public int getTalkCount() {
        return talkCount;
    }

    public int getCircleCount() {
        return circleCount;
    }

    public int getFansCount() {
        return fansCount;
    }
}
