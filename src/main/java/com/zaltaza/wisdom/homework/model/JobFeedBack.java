/*
 * Read-only record of one student's submission: a name, a status name and the jobs, whose
 * stuAccessoryList holds that student's attachments.
 */
package com.zaltaza.wisdom.homework.model;

import java.util.List;

/**
 * A student's submitted homework: each job with the student's attachments.
 */
public class JobFeedBack {
    private String stuName;
    private String submitStatusName;
    private List<JobListBean> jobList;

    public String getStuName() {
        return stuName;
    }

    public String getSubmitStatusName() {
        return submitStatusName;
    }

    public List<JobListBean> getJobList() {
        return jobList;
    }
}
