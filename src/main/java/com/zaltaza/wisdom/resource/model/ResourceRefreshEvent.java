/*
 * Immutable pair of a list index and a refresh state, which is meant to be one of the two
 * constants. Nothing checks the state string.
 */
package com.zaltaza.wisdom.resource.model;

public class ResourceRefreshEvent {

    public static final String REFRESH_START = "refresh_start";
    public static final String REFRESH_STOP = "refresh_stop";

    private int index;
    private String refreshState;

    public ResourceRefreshEvent(int index, String refreshState) {
        this.index = index;
        this.refreshState = refreshState;
    }

    public int getIndex() {
        return index;
    }

    public String getRefreshState() {
        return refreshState;
    }
}
