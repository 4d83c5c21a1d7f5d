/*
 * An attachment that is fixed at construction. uuid has no getter, so only type, content and link
 * can be read back.
 */
package com.zaltaza.wisdom.clock.model;

/**
 * 打卡附件: type 同 DynamicAccessoryMulti 的 TYPE_TEXT/IMG/AUDIO/VIDEO; 文字放在 content, 文件放在 uuid/link
 */
public class DynamicAccessoryBean {
    private int type;
    private String content;
    private String uuid;
    private String link;

    public DynamicAccessoryBean(int type, String content, String uuid, String link) {
        this.type = type;
        this.content = content;
        this.uuid = uuid;
        this.link = link;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }
}
