/*
 * Wraps one page of popular users as rows. Each row has an id, a name, a role and a fan count.
 */
package com.zaltaza.wisdom.social.model;

import java.util.List;

/**
 * A page of popular users the current user does not follow yet.
 */
public class PopularUser {
    private List<RowsEntity> rows;

    public List<RowsEntity> getRows() {
        return rows;
    }

    public static class RowsEntity {
        private String userId;
        private String name;
        private String roleName;
        /**
         * An int, so a missing count reads as 0.
         */
        private int fansCount;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getRoleName() {
            return roleName;
        }

        public int getFansCount() {
            return fansCount;
        }
    }
}
