/*
 * Holds one message record as 20 string fields with a plain getter and setter for each, and
 * nothing else: no constructor, no validation and no logic. A new instance has every field null
 * until its setter runs. Some values appear twice, once in camel case and once with underscores
 * (senderProc and sender_proc, notifyType and notify_type, bdMessageProcType and
 * bd_message_proc_type). Each of these is a separate field, so setting one leaves its twin
 * unchanged. Lists of these objects reach the screen through MessageView.showNewMessages.
 */
package com.zaltaza.wisdom.message.model;

/**
 * 新的实体类
 */

public class NewMessage   {

    /**
     * Independent of bd_message_proc_type further down; code that reads this name must set this
     * name, or it stays null.
     */
    private String bdMessageProcType;
    private String isPushApp;
    private String id;
    private String senderId;        //发信号码
    private String senderProc;      //发信程序
    /**
     * Separate storage from senderProc above; setSender_proc does not update getSenderProc, or the
     * reverse.
     */
    private String sender_proc;      //发信程序
    private String messageType;     //消息类型
    private String targetId;        //接受信息的id
    private String redictUrl;       //跳转链接
    /**
     * Held as raw text; nothing here parses it into a map, so callers must decode it themselves.
     */
    private String extraMapJson;
    private String bd_message_proc_type;
    private String tenantId;        //租户id
    private String thirdPartId;     //第三方id
    /**
     * Twin of notifyType below, with no link between the two; if only one spelling is filled, the
     * other getter returns null.
     */
    private String notify_type;
    private String content;          //内容
    private String notifyType;      //消息类型
    private String phoneAppUrl;
    private String title;      //标题
    /**
     * Kept as a String, so no time format or ordering is enforced here; comparing two values
     * compares text, not time.
     */
    private String timstamp;      //时间
    /**
     * Also a plain String; null simply means no value was ever set, not a parsed "unread" state.
     */
    private String readTime;      //阅读时间

    public String getSender_proc() {
        return sender_proc;
    }

    public void setSender_proc(String sender_proc) {
        this.sender_proc = sender_proc;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getExtraMapJson() {
        return extraMapJson;
    }

    public void setExtraMapJson(String extraMapJson) {
        this.extraMapJson = extraMapJson;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public String getIsPushApp() {
        return isPushApp;
    }

    public void setIsPushApp(String isPushApp) {
        this.isPushApp = isPushApp;
    }

    public String getTimstamp() {
        return timstamp;
    }

    public void setTimstamp(String timstamp) {
        this.timstamp = timstamp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhoneAppUrl() {
        return phoneAppUrl;
    }

    public void setPhoneAppUrl(String phoneAppUrl) {
        this.phoneAppUrl = phoneAppUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNotify_type() {
        return notify_type;
    }

    public void setNotify_type(String notify_type) {
        this.notify_type = notify_type;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getBdMessageProcType() {
        return bdMessageProcType;
    }

    public void setBdMessageProcType(String bdMessageProcType) {
        this.bdMessageProcType = bdMessageProcType;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

    public String getRedictUrl() {
        return redictUrl;
    }

    public void setRedictUrl(String redictUrl) {
        this.redictUrl = redictUrl;
    }

    public String getBd_message_proc_type() {
        return bd_message_proc_type;
    }

    public void setBd_message_proc_type(String bd_message_proc_type) {
        this.bd_message_proc_type = bd_message_proc_type;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getThirdPartId() {
        return thirdPartId;
    }

    public void setThirdPartId(String thirdPartId) {
        this.thirdPartId = thirdPartId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSenderProc() {
        return senderProc;
    }

    public void setSenderProc(String senderProc) {
        this.senderProc = senderProc;
    }

}
