/*
 * Shows one circle post followed by its comments as a single sectioned list. load asks the
 * presenter for the post. showTopicDetail keeps the post text and only then requests the
 * discussion. showDiscussList builds the rows from both, so the two requests run in sequence and
 * share postText. Every error callback ends in the base showError.
 */
package com.zaltaza.wisdom.social.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.mine.presenter.TopicDetailPresenter;
import com.zaltaza.wisdom.mine.view.TopicDetailView;
import com.zaltaza.wisdom.social.model.TopicDetailInfo;
import com.zaltaza.wisdom.social.model.TopicMessageSection;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A circle post (extra "postId") followed by its discussion.
 */
public class TopicDetailActivity extends SocialListActivity<TopicDetailPresenter> implements TopicDetailView {

    private String postId;
    /**
     * Built in showTopicDetail and read by showDiscussList as the first header row.
     */
    private String postText;

    @Override
    protected TopicDetailPresenter newPresenter() {
        return new TopicDetailPresenter();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // postId is read from the intent extra here and used by both the post request and the
        // comment request.
        postId = getIntent().getStringExtra("postId");
        return new BaseSectionQuickAdapter<TopicMessageSection, BaseViewHolder>(R.layout.social_item_row, R.layout.social_item_section, new ArrayList<TopicMessageSection>()) {
            @Override
            protected void convertHead(BaseViewHolder helper, TopicMessageSection item) {
                helper.setText(R.id.tv_section, item.header);
            }

            @Override
            protected void convert(BaseViewHolder helper, TopicMessageSection item) {
                helper.setText(R.id.tv_title, item.t.getUserName() + " " + item.t.getCreateTime()).setText(R.id.tv_content, item.t.getContent());
            }
        };
    }

    @Override
    protected void load() {
        mPresenter.getTopicDetailInfo(userId, token(), postId, 1);
    }

    @Override
    public void showTopicDetail(TopicDetailInfo info) {
        setTitleText(info.getPostName());
        // Post block text: the name, then the content, then author and time, each on its own line.
        postText = info.getPostName() + "\n" + info.getPostContent() + "\n" + info.getUserName() + " " + info.getCreateTime();
        // Comments are requested only after the post arrives, so postText is already set when they
        // are shown; only page 1 is asked for.
        mPresenter.queryDiscussList(userId, token(), postId, 1);
    }

    @Override
    public void showDiscussList(List<TopicDetailInfo.DiscussListBean.RowsBean> rows) {
        List<TopicMessageSection> sections = new ArrayList<>();
        // The post itself is the first header, above a header that counts the comments; for
        // example, 3 comments give "评论（3）" followed by 3 comment rows.
        sections.add(new TopicMessageSection(true, postText));
        sections.add(new TopicMessageSection(true, "评论（" + rows.size() + "）"));
        for (TopicDetailInfo.DiscussListBean.RowsBean row : rows) {
            sections.add(new TopicMessageSection(row));
        }
        show(sections);
    }

    @Override
    public void showTopicMessage(String msg) {
        showError(msg);
    }

    @Override
    public void showTopicError(String msg) {
        showError(msg);
    }
}
