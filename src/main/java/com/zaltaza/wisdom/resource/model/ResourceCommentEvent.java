/*
 * Wraps one message string, fixed at construction since there is no setter.
 */
package com.zaltaza.wisdom.resource.model;

public class ResourceCommentEvent {
    private String  msg;

    public ResourceCommentEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
