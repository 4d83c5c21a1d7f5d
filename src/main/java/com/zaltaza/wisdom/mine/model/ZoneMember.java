/*
 * One page of circle members: an int total kept next to this page's rows, each row a user id and a
 * display name. total is not derived from rows, so it can differ from the row count.
 */
package com.zaltaza.wisdom.mine.model;

import java.util.List;

/**
 * A page of a circle's members.
 */
public class ZoneMember {
    private int total;
    private List<RowsEntity> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsEntity> getRows() {
        return rows;
    }

    public static class RowsEntity {
        private String userId;
        private String name;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }
    }
}
