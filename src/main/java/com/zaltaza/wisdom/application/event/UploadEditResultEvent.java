/*
 * Holds the state string reported after a delete; it cannot change once the event is built.
 */
package com.zaltaza.wisdom.application.event;

/**
 * Posted by the transfer list after a delete, with its new state ("cancel").
 */
public class UploadEditResultEvent {

    private final String value;

    public UploadEditResultEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
