/*
 * Carries one comment on a resource: ids, author name and photo, score, timestamps and text. Every
 * setter returns the same instance, so calls can be chained, as in new
 * ResourceComment().setId(7).setScore("4.5").setContent("ok"). It implements Serializable without
 * declaring a serialVersionUID, so the JVM derives one from the class shape. Any change to the
 * fields therefore stops copies serialized earlier from being read back.
 */
package com.zaltaza.wisdom.resource.model;

import java.io.Serializable;

public class ResourceComment implements Serializable {

    private int id;          //评论标识
    private int userId;      //用户标识
    private String userName; //用户名
    private String userPhoto;//用户头像
    /**
     * Score and both times are kept as Strings; this class does no parsing or format checking on
     * them.
     */
    private String score;    //评分
    private String createTime;//创建时间
    private String updateTime;//修改时间
    private String content;  //评论内容

    public ResourceComment() {
    }

    /**
     * Argument order follows the field order and ends with content.
     */
    public ResourceComment(int id, int userId, String userName, String userPhoto, String score, String createTime, String updateTime, String content) {
        this.id = id;
        this.userId = userId;
        this.userName = userName;
        this.userPhoto = userPhoto;
        this.score = score;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public ResourceComment setContent(String content) {
        this.content = content;
        return this;
    }

    public String getCreateTime() {
        return createTime;
    }

    public ResourceComment setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public int getId() {
        return id;
    }

    public ResourceComment setId(int id) {
        this.id = id;
        return this;
    }

    public String getScore() {
        return score;
    }

    public ResourceComment setScore(String score) {
        this.score = score;
        return this;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public ResourceComment setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public int getUserId() {
        return userId;
    }

    public ResourceComment setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public ResourceComment setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public ResourceComment setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
        return this;
    }
}
