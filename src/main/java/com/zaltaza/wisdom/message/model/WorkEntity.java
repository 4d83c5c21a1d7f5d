/*
 * Holds a page of homework notices as a list of RowsBean entries. Each entry carries one notice's
 * ids, audience, read state, text and time. Only the status can be changed after the entry is
 * populated.
 */
package com.zaltaza.wisdom.message.model;

import java.util.List;

/**
 * One page of homework notices.
 */
public class WorkEntity {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String id;
        private String taskId;
        private String stuId;
        /** 1: to a parent about a child's homework; otherwise to the teacher who set it. */
        private int sendType;
        /** 0 unread, 1 read. */
        private int status;
        private String title;
        private String content;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getStuId() {
            return stuId;
        }

        public int getSendType() {
            return sendType;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The only setter, so a notice's read state can be changed in place without rebuilding the
         * row.
         */
        public void setStatus(int status) {
            this.status = status;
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
