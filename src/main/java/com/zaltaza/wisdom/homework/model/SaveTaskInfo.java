/*
 * Collects a homework draft into one Serializable object holding course fields, a class list and a
 * job list, set step by step through setters. ClassListBean holds a class and its students in an
 * ArrayList, which is Serializable. JobListBean reuses the draft job's fields by inheritance, so
 * job lists built for either model have the same shape. toString summarises the draft by counts
 * instead of printing every job.
 */
package com.zaltaza.wisdom.homework.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A homework being composed: course, chosen classes and jobs, carried from screen to screen.
 */
public class SaveTaskInfo implements Serializable {
    private String userId;
    /**
     * A string here, while ChooseCourseInfo and ClassListBean hold course ids as int, so copying
     * between them needs a conversion.
     */
    private String courseId;
    private String courseCode;
    private String courseName;
    private String recoveryTime;
    private String releaseStatus;
    private List<ClassListBean> classList;
    private List<JobListBean> jobList;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setRecoveryTime(String recoveryTime) {
        this.recoveryTime = recoveryTime;
    }

    public String getReleaseStatus() {
        return releaseStatus;
    }

    public void setReleaseStatus(String releaseStatus) {
        this.releaseStatus = releaseStatus;
    }

    public List<ClassListBean> getClassList() {
        return classList;
    }

    public void setClassList(List<ClassListBean> classList) {
        this.classList = classList;
    }

    public List<JobListBean> getJobList() {
        return jobList;
    }

    public void setJobList(List<JobListBean> jobList) {
        this.jobList = jobList;
    }

    @Override
    public String toString() {
        // Null lists count as 0, so a draft with two classes and no job list prints classes=2,
        // jobs=0.
        return "SaveTaskInfo{courseId='" + courseId + "', courseName='" + courseName + "', releaseStatus='"
                + releaseStatus + "', classes=" + (classList == null ? 0 : classList.size())
                + ", jobs=" + (jobList == null ? 0 : jobList.size()) + '}';
    }

    public static class ClassListBean implements Serializable {
        private int classId;
        private String className;
        private int courseId;
        private String gradeId;
        private String gradeLevel;
        private String gradeName;
        /**
         * Declared as ArrayList, which is Serializable, so the students are serialized along with
         * the draft.
         */
        private ArrayList<UsersBean> users;

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setGradeId(String gradeId) {
            this.gradeId = gradeId;
        }

        public void setGradeLevel(String gradeLevel) {
            this.gradeLevel = gradeLevel;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public void setUsers(ArrayList<UsersBean> users) {
            this.users = users;
        }

        /**
         * A student of the class.
         */
        public static class UsersBean implements Serializable {
            private String userId;
            private String userName;
        }
    }

    /**
     * Same fields as a draft's job, so the job editor reads either.
     */
    public static class JobListBean extends HomeWorkHomePageListInfo.RowsBean.JobListBean {

        /**
         * Adds no fields; it is a subtype that the wildcard parameter of setJobAccessoryList
         * accepts.
         */
        public static class JobAccessoryListBean extends HomeWorkHomePageListInfo.RowsBean.JobListBean.JobAccessoryListBean {
        }
    }
}
