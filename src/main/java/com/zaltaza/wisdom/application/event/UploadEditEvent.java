/*
 * Holds one command string, fixed at construction and read back through getValue; the receiver
 * decides what each value means.
 */
package com.zaltaza.wisdom.application.event;

/**
 * Tells the transfer list what to do: "edit", "cancel", "allPick" or "delete".
 */
public class UploadEditEvent {

    private final String value;

    public UploadEditEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
