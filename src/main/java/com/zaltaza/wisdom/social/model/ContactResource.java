/*
 * Wraps one page of a person's resources as rows. Each row has an id, a name, a creation time and
 * a string collect flag.
 */
package com.zaltaza.wisdom.social.model;

import java.util.List;

/**
 * A page of someone's resources; isCollect is "1" when the current user has collected one.
 */
public class ContactResource {
    private List<RowsEntity> rows;

    public List<RowsEntity> getRows() {
        return rows;
    }

    public static class RowsEntity {
        private String resourceId;
        private String resourceName;
        private String createTime;
        /**
         * This is a string flag with a setter, so the row can be changed in place after a collect
         * or uncollect, without fetching the page again.
         */
        private String isCollect;

        public String getResourceId() {
            return resourceId;
        }

        public String getResourceName() {
            return resourceName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }
    }
}
