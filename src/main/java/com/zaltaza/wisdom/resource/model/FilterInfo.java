/*
 * Describes one grade offered for filtering resources, with its id, name and school type, plus the
 * courses taught in it as CourseListBean entries. Several fields are typed Object, so their shape
 * depends on whatever fills them, and the code here never reads them. Values move only through
 * plain getters and setters, with no validation or derived state, so null and zero pass through
 * unchanged.
 */
package com.zaltaza.wisdom.resource.model;

import android.support.annotation.NonNull;

import java.util.List;

public class FilterInfo {

    /**
     * The grade id is a String here but an int in CourseListBean.gradeId, so comparing them needs
     * a conversion such as Integer.parseInt, which throws NumberFormatException on non-numeric
     * text.
     */
    private String gradeId;
    private String gradeName;
    private int schoolType;
    /**
     * Sits beside the int schoolType; this and the other Object fields have no type fixed by the
     * code, so readers must check instanceof before casting.
     */
    private Object schoolTypes;
    private Object schoolId;
    private Object gradeDutyId;
    private Object gradeDutyName;
    private Object clazzInfo;
    private Object createTime;
    private Object courseGradeId;
    private Object updateTime;
    private int gradeStudentNum;
    private String dictGradeId;
    private String gradeLever;
    /**
     * The list reference is stored and returned as is, so changes made through getCourseList
     * affect this object.
     */
    private List<CourseListBean> courseList;

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public int getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(int schoolType) {
        this.schoolType = schoolType;
    }

    public Object getSchoolTypes() {
        return schoolTypes;
    }

    public void setSchoolTypes(Object schoolTypes) {
        this.schoolTypes = schoolTypes;
    }

    public Object getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Object schoolId) {
        this.schoolId = schoolId;
    }

    public Object getGradeDutyId() {
        return gradeDutyId;
    }

    public void setGradeDutyId(Object gradeDutyId) {
        this.gradeDutyId = gradeDutyId;
    }

    public Object getGradeDutyName() {
        return gradeDutyName;
    }

    public void setGradeDutyName(Object gradeDutyName) {
        this.gradeDutyName = gradeDutyName;
    }

    public Object getClazzInfo() {
        return clazzInfo;
    }

    public void setClazzInfo(Object clazzInfo) {
        this.clazzInfo = clazzInfo;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public Object getCourseGradeId() {
        return courseGradeId;
    }

    public void setCourseGradeId(Object courseGradeId) {
        this.courseGradeId = courseGradeId;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public int getGradeStudentNum() {
        return gradeStudentNum;
    }

    public void setGradeStudentNum(int gradeStudentNum) {
        this.gradeStudentNum = gradeStudentNum;
    }

    public String getDictGradeId() {
        return dictGradeId;
    }

    public void setDictGradeId(String dictGradeId) {
        this.dictGradeId = dictGradeId;
    }

    public String getGradeLever() {
        return gradeLever;
    }

    public void setGradeLever(String gradeLever) {
        this.gradeLever = gradeLever;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    /**
     * Keeps the caller's list instance rather than copying it; passing null leaves getCourseList
     * returning null.
     */
    public void setCourseList(List<CourseListBean> courseList) {
        this.courseList = courseList;
    }

    /**
     * Implements the raw Comparable type, so compareTo accepts any Object and the compiler does
     * not check that the argument is a course.
     */
    public static class CourseListBean implements Comparable {

        private String courseId;
        /**
         * An int here, unlike the String gradeId of the enclosing class.
         */
        private int gradeId;
        private int teacherId;
        private Object createTime;
        private Object updateTime;
        private String courseName;
        private Object gradeName;
        private String courseCode;
        private Object gradeLever;

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public int getGradeId() {
            return gradeId;
        }

        public void setGradeId(int gradeId) {
            this.gradeId = gradeId;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public Object getGradeName() {
            return gradeName;
        }

        public void setGradeName(Object gradeName) {
            this.gradeName = gradeName;
        }

        public String getCourseCode() {
            return courseCode;
        }

        public void setCourseCode(String courseCode) {
            this.courseCode = courseCode;
        }

        public Object getGradeLever() {
            return gradeLever;
        }

        public void setGradeLever(Object gradeLever) {
            this.gradeLever = gradeLever;
        }

        /**
         * Returns 0 for every argument, so all courses rank equal: a stable sort such as
         * Collections.sort keeps their current order, and a TreeSet or TreeMap would treat them as
         * duplicates and keep only the first.
         */
        @Override
        public int compareTo(@NonNull Object o) {
            return 0;
        }
    }
}
