/*
 * Read-only course record holding a numeric id plus a code and a display name; no setters are
 * exposed.
 */
package com.zaltaza.wisdom.homework.model;

/**
 * One course the teacher can assign homework in.
 */
public class ChooseCourseInfo {
    private int courseId;
    private String courseCode;
    private String courseName;

    public int getCourseId() {
        return courseId;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseName() {
        return courseName;
    }
}
