/*
 * Holds a post's title, content, author and time. The post holds no discussion field, so its
 * discussion arrives as a separate DiscussListBean page.
 */
package com.zaltaza.wisdom.social.model;

import java.util.List;

/**
 * A post; its discussion is paged through DiscussListBean.
 */
public class TopicDetailInfo {
    private String postName;
    private String postContent;
    private String userName;
    private String createTime;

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

    /**
     * A static nested type that no TopicDetailInfo field refers to, so discussion pages are parsed
     * and paged apart from the post itself.
     */
    public static class DiscussListBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String userName;
            private String content;
            private String createTime;

            public String getUserName() {
                return userName;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
