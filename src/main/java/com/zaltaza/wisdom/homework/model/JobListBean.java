/*
 * Read-only job record; both attachment lists hold TaskEntity items, one for the teacher's files
 * and one for the student's.
 */
package com.zaltaza.wisdom.homework.model;

import java.util.List;

/**
 * One job of a student's homework: the teacher's text and attachments, and what the student has
 * handed in (stuAccessoryList, empty until done).
 */
public class JobListBean {
    private String id;
    private int orderNum;
    private String content;
    private String type;
    private List<TaskEntity> jobAccessoryList;
    /**
     * ParentWorkListAdapter treats null and empty alike as not done.
     */
    private List<TaskEntity> stuAccessoryList;

    public String getId() {
        return id;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public List<TaskEntity> getJobAccessoryList() {
        return jobAccessoryList;
    }

    public List<TaskEntity> getStuAccessoryList() {
        return stuAccessoryList;
    }
}
