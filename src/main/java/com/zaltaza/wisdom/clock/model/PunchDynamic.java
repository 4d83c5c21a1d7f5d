/*
 * A post that is read-only apart from its praise fields. It carries its attachments as
 * DynamicAccessoryBean items and its comments as CommentRecordListBean items. Only praiseCount and
 * isPraise have setters, so an item already on screen can take new praise values in place while
 * everything else stays as loaded.
 */
package com.zaltaza.wisdom.clock.model;

import java.util.List;

/**
 * 一条打卡动态
 */
public class PunchDynamic {
    private String id;
    private String userId;
    private String activityName;
    private String studentName;
    private long createTime;
    private int praiseCount;
    private int isPraise;
    private List<DynamicAccessoryBean> accessoryList;
    private List<CommentRecordListBean> commentRecordList;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getStudentName() {
        return studentName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    /**
     * praiseCount and isPraise are the only mutable fields, and they are the same two ints that
     * PunchPraise carries.
     */
    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public List<DynamicAccessoryBean> getAccessoryList() {
        return accessoryList;
    }

    public List<CommentRecordListBean> getCommentRecordList() {
        return commentRecordList;
    }

    /**
     * One comment on the post: its author's id and name and its text, all read-only.
     */
    public static class CommentRecordListBean {
        private String id;
        private String userId;
        private String userName;
        private String content;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getContent() {
            return content;
        }
    }
}
