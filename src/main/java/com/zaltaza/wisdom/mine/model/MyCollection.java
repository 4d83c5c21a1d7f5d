/*
 * A page of favourite resources held as a list of rows. Each row has a resource id and name, a
 * course name and a creation time, all as strings. getRows returns the held list itself, which is
 * null when none was set.
 */
package com.zaltaza.wisdom.mine.model;

import java.util.List;

/**
 * A page of the user's favourite resources.
 */
public class MyCollection {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String resourceId;
        private String resourceName;
        private String courseName;
        private String createTime;

        public String getResourceId() {
            return resourceId;
        }

        public String getResourceName() {
            return resourceName;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
