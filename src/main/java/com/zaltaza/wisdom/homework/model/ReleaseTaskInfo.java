/*
 * Holds a page of released homework as groups. Each RowsBean is one release time together with the
 * class tasks released at that time. ReleaseTaskAdapter shows these as time header rows and task
 * rows.
 */
package com.zaltaza.wisdom.homework.model;

import java.util.List;

/**
 * One page of released homework, grouped by release time.
 */
public class ReleaseTaskInfo {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String groupReleaseTime;
        private List<TaskListBean> taskList;

        public String getGroupReleaseTime() {
            return groupReleaseTime;
        }

        public List<TaskListBean> getTaskList() {
            return taskList;
        }

        public static class TaskListBean {
            private String id;
            private String courseName;
            private String gradeName;
            private String className;
            private String recoveryTime;
            /**
             * submitNum and stuNum are whole counts shown as a fraction, so 12 and 40 appear as
             * 12/40; no division is done, so a class of zero students shows 0/0.
             */
            private int submitNum;
            private int stuNum;

            public String getId() {
                return id;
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

            public int getSubmitNum() {
                return submitNum;
            }

            public int getStuNum() {
                return stuNum;
            }
        }
    }
}
