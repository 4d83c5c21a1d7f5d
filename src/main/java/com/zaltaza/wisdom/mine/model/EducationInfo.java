/*
 * Read-only record of one education stage: start and end times, school, major and degree, all held
 * as strings, with no constructor or setter that takes values.
 */
package com.zaltaza.wisdom.mine.model;

/**
 * One stage of a person's education.
 */
public class EducationInfo {
    private String startTime;
    private String endTime;
    private String school;
    private String major;
    private String degree;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getSchool() {
        return school;
    }

    public String getMajor() {
        return major;
    }

    public String getDegree() {
        return degree;
    }
}
