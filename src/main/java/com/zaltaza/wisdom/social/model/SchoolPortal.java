/*
 * Holds a school's name, its introduction and a list of portal entries. Each entry has a type
 * code, a type name, a title, content and a creation time, and all fields are read through
 * getters.
 */
package com.zaltaza.wisdom.social.model;

import java.util.List;

/**
 * A school's portal: its introduction and its newest entries of each type.
 */
public class SchoolPortal {
    private String name;
    private String introduction;
    private List<PortalEntity> portalList;

    public String getName() {
        return name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<PortalEntity> getPortalList() {
        return portalList;
    }

    /**
     * One entry of the portal list; portalType and typeName are kept as the strings received.
     */
    public static class PortalEntity {
        private String portalType;
        private String typeName;
        private String title;
        private String content;
        private String createTime;

        public String getPortalType() {
            return portalType;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
