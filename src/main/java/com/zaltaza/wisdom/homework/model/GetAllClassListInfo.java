/*
 * Data holder for one class record, with a getter and setter for each field. Its toString prints
 * all eleven fields, with string fields in quotes. Int fields that are never set read as 0 and
 * string fields as null.
 */
package com.zaltaza.wisdom.homework.model;

public class GetAllClassListInfo {
    private int classStudentNum; //类的人数
    private String gradeName; //年级名字
    private int masterId;
    private int classId; //班级Id
    private int gradeId; //年纪Id
    /**
     * coursesIds is a String and coursesId below is an int; they are separate fields, and neither
     * is derived from the other.
     */
    private String coursesIds; //课程Id
    private int classOrgId;
    /**
     * Stored and returned exactly as set; nothing in this class reads or checks its value.
     */
    private int isUniOrcoh;
    private String className;
    private int classCategory;
    private int coursesId;

    public int getClassStudentNum() {
        return classStudentNum;
    }

    public void setClassStudentNum(int classStudentNum) {
        this.classStudentNum = classStudentNum;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public int getMasterId() {
        return masterId;
    }

    public void setMasterId(int masterId) {
        this.masterId = masterId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getCoursesIds() {
        return coursesIds;
    }

    public void setCoursesIds(String coursesIds) {
        this.coursesIds = coursesIds;
    }

    public int getClassOrgId() {
        return classOrgId;
    }

    public void setClassOrgId(int classOrgId) {
        this.classOrgId = classOrgId;
    }

    public int getIsUniOrcoh() {
        return isUniOrcoh;
    }

    public void setIsUniOrcoh(int isUniOrcoh) {
        this.isUniOrcoh = isUniOrcoh;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getClassCategory() {
        return classCategory;
    }

    public void setClassCategory(int classCategory) {
        this.classCategory = classCategory;
    }

    public int getCoursesId() {
        return coursesId;
    }

    public void setCoursesId(int coursesId) {
        this.coursesId = coursesId;
    }

    @Override
    public String toString() {
        // A null string field prints as 'null' inside the quotes, so an unset name can look like a
        // real value.
        return "GetAllClassListInfo{" +
                "classStudentNum=" + classStudentNum +
                ", gradeName='" + gradeName + '\'' +
                ", masterId=" + masterId +
                ", classId=" + classId +
                ", gradeId=" + gradeId +
                ", coursesIds='" + coursesIds + '\'' +
                ", classOrgId=" + classOrgId +
                ", isUniOrcoh=" + isUniOrcoh +
                ", className='" + className + '\'' +
                ", classCategory=" + classCategory +
                ", coursesId=" + coursesId +
                '}';
    }
}
