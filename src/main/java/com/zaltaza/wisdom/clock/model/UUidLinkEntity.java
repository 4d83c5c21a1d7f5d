/*
 * Holds a uuid paired with a link, readable only through getters.
 */
package com.zaltaza.wisdom.clock.model;

public class UUidLinkEntity {
    private String uuid;
    private String link;

    public String getUuid() {
        return uuid;
    }

    public String getLink() {
        return link;
    }
}
