/*
 * Holds a group's name and its members' names as a single string; both are read through getters
 * only.
 */
package com.zaltaza.wisdom.social.model;

/**
 * A group (小组) inside a space, with its members' names.
 */
public class ClassGroup {
    private String teamName;
    private String teamMember;

    public String getTeamName() {
        return teamName;
    }

    public String getTeamMember() {
        return teamMember;
    }
}
