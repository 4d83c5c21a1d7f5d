/*
 * Holds one released homework for the teacher. task carries the course, class, deadline and
 * numbered jobs, while readList and notReadList split the students. Read entries carry ids, the
 * parent's name and a writable status name; unread entries carry only a name, a photo and a
 * status. Lists are returned as stored, so callers see and change the same objects.
 */
package com.zaltaza.wisdom.homework.model;

import java.util.List;

/**
 * The teacher's view of one released homework: its jobs, and its students split by whether their
 * parents have read the notice.
 */
public class HomeWorkDetailInfo {
    private TaskBean task;
    private List<ReadListBean> readList;
    private List<NotReadListBean> notReadList;

    public TaskBean getTask() {
        return task;
    }

    public List<ReadListBean> getReadList() {
        return readList;
    }

    public List<NotReadListBean> getNotReadList() {
        return notReadList;
    }

    /**
     * Header of the task, holding course, grade and class names, the recoveryTime text and the job
     * list.
     */
    public static class TaskBean {
        private String courseName;
        private String gradeName;
        private String className;
        private String recoveryTime;
        private List<JobListBean> jobList;

        public String getCourseName() {
            return courseName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getClassName() {
            return className;
        }

        public String getRecoveryTime() {
            return recoveryTime;
        }

        public List<JobListBean> getJobList() {
            return jobList;
        }

        /**
         * A nested job type, separate from the top-level JobListBean: it has no id, no type and no
         * student work, and its attachments use the draft's JobAccessoryListBean.
         */
        public static class JobListBean {
            private int orderNum;
            private String content;
            private List<HomeWorkHomePageListInfo.RowsBean.JobListBean.JobAccessoryListBean> jobAccessoryList;

            public int getOrderNum() {
                return orderNum;
            }

            public String getContent() {
                return content;
            }

            public List<HomeWorkHomePageListInfo.RowsBean.JobListBean.JobAccessoryListBean> getJobAccessoryList() {
                return jobAccessoryList;
            }
        }
    }

    /**
     * A student whose parent has read the notice; stuTaskId is the same key that
     * HomeWorkDetailCheckInfo and StudentTask carry.
     */
    public static class ReadListBean {
        private String stuId;
        private String stuTaskId;
        private String stuName;
        private String stuPhoto;
        private String parentName;
        private String submitStatusName;

        public String getStuId() {
            return stuId;
        }

        public String getStuTaskId() {
            return stuTaskId;
        }

        public String getStuName() {
            return stuName;
        }

        public String getStuPhoto() {
            return stuPhoto;
        }

        public String getParentName() {
            return parentName;
        }

        public String getSubmitStatusName() {
            return submitStatusName;
        }

        /**
         * The only setter in this model, so a row's status name can be replaced in place without
         * rebuilding the list.
         */
        public void setSubmitStatusName(String submitStatusName) {
            this.submitStatusName = submitStatusName;
        }
    }

    /**
     * Carries no ids, so an unread entry cannot be matched to a student task from this object
     * alone.
     */
    public static class NotReadListBean {
        private String stuName;
        private String stuPhoto;
        private String submitStatusName;

        public String getStuName() {
            return stuName;
        }

        public String getStuPhoto() {
            return stuPhoto;
        }

        public String getSubmitStatusName() {
            return submitStatusName;
        }
    }
}
