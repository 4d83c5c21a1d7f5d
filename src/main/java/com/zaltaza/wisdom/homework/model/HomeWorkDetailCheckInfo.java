/*
 * Read-only record tying a student task id to its student id, its task id and a status name; all
 * the ids are strings.
 */
package com.zaltaza.wisdom.homework.model;

/**
 * The teacher's check of one student's submission, as stored.
 */
public class HomeWorkDetailCheckInfo {
    private String stuTaskId;
    private String stuId;
    private String taskId;
    private String submitStatusName;

    public String getStuTaskId() {
        return stuTaskId;
    }

    public String getStuId() {
        return stuId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getSubmitStatusName() {
        return submitStatusName;
    }
}
