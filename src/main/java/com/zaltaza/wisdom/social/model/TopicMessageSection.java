/*
 * Wraps either a discussion row of a topic or a header title as one entry of a sectioned list for
 * the adapter library.
 */
package com.zaltaza.wisdom.social.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class TopicMessageSection extends SectionEntity<TopicDetailInfo.DiscussListBean.RowsBean> {

    public TopicMessageSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public TopicMessageSection(TopicDetailInfo.DiscussListBean.RowsBean rowsBean) {
        super(rowsBean);
    }


}
