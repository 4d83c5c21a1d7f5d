/*
 * Pairs a class's ids and names with its student list and a tick flag for the picker; after
 * loading, only the two names and the flag can be changed.
 */
package com.zaltaza.wisdom.homework.model;

import java.util.List;

/**
 * One class of a course, with its students, and whether the picker has it ticked.
 */
public class ChooseClassInfo {
    private int classId;
    private String className;
    private String gradeId;
    private String gradeLevel;
    private String gradeName;
    private int courseId;
    /**
     * Students use SaveTaskInfo's UsersBean type, the same element type that ClassListBean stores.
     */
    private List<SaveTaskInfo.ClassListBean.UsersBean> users;
    /**
     * Starts as false; the picker changes it through setChecked.
     */
    private boolean checked;

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getGradeLevel() {
        return gradeLevel;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public int getCourseId() {
        return courseId;
    }

    public List<SaveTaskInfo.ClassListBean.UsersBean> getUsers() {
        return users;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
