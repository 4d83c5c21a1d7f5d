/*
 * Read-only holder for one message. It has no setters and no constructor taking values, so each
 * field keeps whatever it was populated with, and the getters return those values unchanged.
 */
package com.zaltaza.wisdom.message.model;

/**
 * A notice or to-do from an outside system (sysid 1 考阅, 3 OA).
 */
public class Message {
    private int sysid;
    private String sysName;
    private String subject;
    private String createTime;

    public int getSysid() {
        return sysid;
    }

    public String getSysName() {
        return sysName;
    }

    public String getSubject() {
        return subject;
    }

    public String getCreateTime() {
        return createTime;
    }
}
