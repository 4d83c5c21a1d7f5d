/*
 * Carries a message string together with a label of where it came from. Both are set at
 * construction and can be replaced through the setters.
 */
package com.zaltaza.wisdom.social.model;

public class TalkEvent {
    private String msg;
    private String comeFrom;

    public TalkEvent(String msg, String comeFrom) {
        this.msg = msg;
        this.comeFrom = comeFrom;
    }

    public String getComeFrom() {
        return comeFrom;
    }

    public void setComeFrom(String comeFrom) {
        this.comeFrom = comeFrom;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
