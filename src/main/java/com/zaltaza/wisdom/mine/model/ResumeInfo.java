/*
 * Read-only record of one work-history post: start and end times, the work unit and the post
 * title, kept as strings with no setter.
 */
package com.zaltaza.wisdom.mine.model;

/**
 * One post in a person's work history.
 */
public class ResumeInfo {
    private String startTime;
    private String endTime;
    private String workUnit;
    private String post;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public String getPost() {
        return post;
    }
}
