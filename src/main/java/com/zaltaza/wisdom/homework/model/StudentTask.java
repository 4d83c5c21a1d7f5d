/*
 * Wraps the child's task under studentTask: the class and course, the deadline, three status codes
 * and the jobs, all read-only.
 */
package com.zaltaza.wisdom.homework.model;

import java.util.List;

/**
 * A child's copy of one released homework, as the parent sees it.
 */
public class StudentTask {
    private StudentTaskBean studentTask;

    public StudentTaskBean getStudentTask() {
        return studentTask;
    }

    /**
     * closeStatus 2 = past the deadline; submitStatus 1 = open, 2 = handed in; hintStatus 2 = tip
     * closed.
     */
    public static class StudentTaskBean {
        private String stuTaskId;
        private String gradeName;
        private String className;
        private String courseName;
        private String recoveryTime;
        /**
         * closeStatus and submitStatus use the codes that ParentWorkListAdapter tests, where a 2
         * in either one changes every job's label.
         */
        private int closeStatus;
        private int submitStatus;
        private int hintStatus;
        /**
         * Jobs use the top-level JobListBean, so each carries the child's stuAccessoryList
         * alongside the teacher's attachments.
         */
        private List<JobListBean> jobList;

        public String getStuTaskId() {
            return stuTaskId;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getClassName() {
            return className;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getRecoveryTime() {
            return recoveryTime;
        }

        public int getCloseStatus() {
            return closeStatus;
        }

        public int getSubmitStatus() {
            return submitStatus;
        }

        public int getHintStatus() {
            return hintStatus;
        }

        public List<JobListBean> getJobList() {
            return jobList;
        }
    }
}
