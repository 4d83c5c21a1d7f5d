/*
 * Wraps one page of circle posts. Each row has an id, a title, content, the author, a creation
 * time and a discussion count.
 */
package com.zaltaza.wisdom.social.model;

import java.util.List;

/**
 * A page of circle posts.
 */
public class Topic {
    private List<RowsEntity> rows;

    public List<RowsEntity> getRows() {
        return rows;
    }

    public static class RowsEntity {
        private String postId;
        private String postName;
        private String postContent;
        private String userName;
        private String createTime;
        /**
         * An int, so a post with no count set reads as 0.
         */
        private int discussCount;

        public String getPostId() {
            return postId;
        }

        public String getPostName() {
            return postName;
        }

        public String getPostContent() {
            return postContent;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDiscussCount() {
            return discussCount;
        }
    }
}
