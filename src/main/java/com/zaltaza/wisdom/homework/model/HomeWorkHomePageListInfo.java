/*
 * Models a page of draft homework rows; each row is a class with its course, deadline and jobs,
 * and each job has its attachments. The nested types are all Serializable, because serializing a
 * row also serializes its job list and every attachment in it. Jobs and attachments have setters,
 * so a draft can be changed in place, and SaveTaskInfo subclasses both of these types to reuse
 * their fields.
 */
package com.zaltaza.wisdom.homework.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the teacher's unreleased homework (drafts); one row per class.
 */
public class HomeWorkHomePageListInfo {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Here courseId is an int, but SaveTaskInfo keeps it as a string, so copying between the two
     * needs a conversion.
     */
    public static class RowsBean implements Serializable {
        private int id;
        private String userId;
        private int courseId;
        private String courseCode;
        private String courseName;
        private String gradeName;
        private String className;
        private String recoveryTime;
        /**
         * Starts as an empty ArrayList, so a row made by its constructor has no null job list
         * until something overwrites the field.
         */
        private List<JobListBean> jobList = new ArrayList<>();

        public int getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public int getCourseId() {
            return courseId;
        }

        public String getCourseCode() {
            return courseCode;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getClassName() {
            return className;
        }

        public String getRecoveryTime() {
            return recoveryTime;
        }

        public List<JobListBean> getJobList() {
            return jobList;
        }

        /**
         * One job: its text, the kinds of work students hand in (type, e.g. "1,2") and the
         * teacher's attachments.
         */
        public static class JobListBean implements Serializable {
            private int orderNum;
            private String content;
            private String type;
            /**
             * Stays null until it is set; unlike the row's job list, it has no initial empty list.
             */
            private List<JobAccessoryListBean> jobAccessoryList;

            public int getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(int orderNum) {
                this.orderNum = orderNum;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<JobAccessoryListBean> getJobAccessoryList() {
                return jobAccessoryList;
            }

            /**
             * Accepts a list of any attachment subtype, such as SaveTaskInfo's
             * JobAccessoryListBean. The cast is unchecked and the list is stored without copying,
             * so this bean and the caller share the same list.
             */
            @SuppressWarnings("unchecked")
            public void setJobAccessoryList(List<? extends JobAccessoryListBean> jobAccessoryList) {
                this.jobAccessoryList = (List<JobAccessoryListBean>) jobAccessoryList;
            }

            /**
             * accessoryType: 1 image, 2 voice, 3 video; accessoryUrl is the download link.
             */
            public static class JobAccessoryListBean implements Serializable {
                private String name;
                private int accessoryType;
                private String accessoryUrl;
                private int transferStatus;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getAccessoryType() {
                    return accessoryType;
                }

                public void setAccessoryType(int accessoryType) {
                    this.accessoryType = accessoryType;
                }

                public String getAccessoryUrl() {
                    return accessoryUrl;
                }

                public void setAccessoryUrl(String accessoryUrl) {
                    this.accessoryUrl = accessoryUrl;
                }

                public void setTransferStatus(int transferStatus) {
                    this.transferStatus = transferStatus;
                }
            }
        }
    }
}
