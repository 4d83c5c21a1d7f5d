/*
 * Holds one talk with its flags, its praise count, its vote options and its replies. The flags are
 * strings such as "1", not booleans. TalkFragment reads them to pick labels and passes isDynamic
 * back with praise and reply requests.
 */
package com.zaltaza.wisdom.social.model;

import java.util.List;

/**
 * One talk or space dynamic (isDynamic "1"), with its praise, vote options and replies.
 */
public class TalkInfoEntity {
    private String talkId;
    private String userName;
    private String content;
    private String createTime;
    private String isDynamic;
    /**
     * TalkFragment treats only "1" as praised, so null or any other value reads as not praised.
     */
    private String isPraise;
    private int praiseCount;
    /**
     * A null or empty list means the talk has no vote, and TalkFragment then hides the vote line.
     */
    private List<String> voteList;
    private List<ReplyListEntity> replyList;

    public String getTalkId() {
        return talkId;
    }

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIsDynamic() {
        return isDynamic;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public List<String> getVoteList() {
        return voteList;
    }

    public List<ReplyListEntity> getReplyList() {
        return replyList;
    }

    /**
     * This is the only setter. After a reply is sent, TalkFragment puts the returned reply list on
     * the talk so the row can be redrawn in place.
     */
    public void setReplyList(List<ReplyListEntity> replyList) {
        this.replyList = replyList;
    }

    public static class ReplyListEntity {
        private String userName;
        private String content;

        public String getUserName() {
            return userName;
        }

        public String getContent() {
            return content;
        }
    }
}
