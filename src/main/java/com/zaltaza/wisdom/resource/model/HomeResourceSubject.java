/*
 * One subject group with its topics. HomeResourceFragment joins the topic names under subjectName
 * into a single section row. ResourceSubjectFragment and ResourceSubjectAdapter work with the
 * nested ResourceInfoBean directly.
 */
package com.zaltaza.wisdom.resource.model;

import java.util.List;

/**
 * 学科（课程）及其专题
 */
public class HomeResourceSubject {
    private String subjectName;
    private List<ResourceInfoBean> resourceInfo;

    public String getSubjectName() {
        return subjectName;
    }

    public List<ResourceInfoBean> getResourceInfo() {
        return resourceInfo;
    }

    /**
     * 专题
     */
    public static class ResourceInfoBean {
        /**
         * ResourceSubjectFragment passes subjectId on to ResourceListActivity when a topic is
         * tapped.
         */
        private String subjectId;
        private String subjectName;
        private String subjectImg;
        /**
         * ResourceSubjectFragment compares gradeId by string equality with the saved grade to
         * decide whether the topic is shown.
         */
        private String gradeId;
        private String gradeName;
        private String courseName;
        private int resourceCount;

        public String getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getSubjectImg() {
            return subjectImg;
        }

        public String getGradeId() {
            return gradeId;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getCourseName() {
            return courseName;
        }

        public int getResourceCount() {
            return resourceCount;
        }
    }
}
