/*
 * Topic detail contract that delivers the detail object and its discussion rows in separate calls.
 * Messages and errors each have their own callback.
 */
package com.zaltaza.wisdom.mine.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.social.model.TopicDetailInfo;

import java.util.List;

public interface TopicDetailView extends BaseView {

    void showTopicDetail(TopicDetailInfo topicDetailInfo);

    void showTopicMessage(String msg);

    void showDiscussList(List<TopicDetailInfo.DiscussListBean.RowsBean> rows);

    void showTopicError(String msg);
}
