/*
 * Holds a circle's membership flag as returned after a join or quit.
 */
package com.zaltaza.wisdom.social.model;

/**
 * A circle's membership after joining or quitting: isUserCount "1" joined, "0" not.
 */
public class ZoneState {
    private String isUserCount;

    public String getIsUserCount() {
        return isUserCount;
    }
}
