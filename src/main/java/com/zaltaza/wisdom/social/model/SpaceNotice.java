/*
 * Holds the four fields a notice row shows: title, content, poster name and creation time.
 */
package com.zaltaza.wisdom.social.model;

/**
 * A notice posted in a space.
 */
public class SpaceNotice {
    private String title;
    private String content;
    private String userName;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
