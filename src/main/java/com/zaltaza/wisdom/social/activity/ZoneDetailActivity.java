/*
 * Shows one circle: a header view with its name, description, join or quit button, a horizontal
 * member strip and the hot post, above the list of its posts. load fires four independent
 * requests, and each presenter callback fills one part: showZoneInfo the header text and zone,
 * showZoneMember the strip, showTopicInfo the post list, showTopicRow the hot post. Joining or
 * quitting goes through updateZoneState; a success broadcasts a ZoneStateEvent and reloads
 * everything. Every error callback ends in showError.
 */
package com.zaltaza.wisdom.social.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.mine.model.ZoneMember;
import com.zaltaza.wisdom.mine.presenter.ZoneDetailPresenter;
import com.zaltaza.wisdom.mine.view.ZoneDetailView;
import com.zaltaza.wisdom.social.model.MyZone;
import com.zaltaza.wisdom.social.model.Topic;
import com.zaltaza.wisdom.social.model.ZoneState;
import com.zaltaza.wisdom.social.model.ZoneStateEvent;
import com.ycedu.wisdom.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * A circle (extra "circleId"): its info with join / quit, its members, its hot post and its posts.
 * A post opens its discussion, a member their person space.
 */
public class ZoneDetailActivity extends SocialListActivity<ZoneDetailPresenter> implements ZoneDetailView {

    private static final int PAGE_SIZE = 20;
    private String circleId;
    /**
     * Last circle info received; it stays null until showZoneInfo runs, and the join button checks
     * for that.
     */
    private MyZone zone;
    /**
     * Inflated once in createAdapter and reused; the show methods look up its child views on every
     * update.
     */
    private View header;
    private BaseQuickAdapter<ZoneMember.RowsEntity, BaseViewHolder> memberAdapter;
    /**
     * Hot post from showTopicRow; it may be null when the circle has none.
     */
    private Topic.RowsEntity hotPost;

    @Override
    protected ZoneDetailPresenter newPresenter() {
        return new ZoneDetailPresenter();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // circleId comes from the intent extra and is sent with every request and with the join
        // toggle.
        circleId = getIntent().getStringExtra("circleId");
        BaseQuickAdapter<Topic.RowsEntity, BaseViewHolder> posts = new BaseQuickAdapter<Topic.RowsEntity, BaseViewHolder>(R.layout.social_item_row, new ArrayList<Topic.RowsEntity>()) {
            @Override
            protected void convert(BaseViewHolder helper, Topic.RowsEntity item) {
                helper.setText(R.id.tv_title, item.getPostName())
                        .setText(R.id.tv_content, item.getPostContent() + "\n" + item.getUserName() + " " + item.getCreateTime() + " 评论" + item.getDiscussCount());
            }
        };
        posts.setOnItemClickListener((adapter, view, position) -> openPost(((Topic.RowsEntity) adapter.getItem(position)).getPostId()));
        // Inflated against recyclerView without attaching it, so the layout params suit the list
        // while the adapter adds the view as a header.
        header = LayoutInflater.from(mContext).inflate(R.layout.social_zone_header, recyclerView, false);
        header.findViewById(R.id.tv_join).setOnClickListener(v -> {
            // Clicks before showZoneInfo has run are ignored, because the request needs the
            // current membership flag held in zone.
            if (zone != null) {
                mPresenter.updateZoneState(userId, token(), circleId, zone.getIsUserCount());
            }
        });
        header.findViewById(R.id.tv_hot).setOnClickListener(v -> {
            // Ignored while no hot post is known.
            if (hotPost != null) {
                openPost(hotPost.getPostId());
            }
        });
        RecyclerView members = header.findViewById(R.id.rv_member);
        members.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        memberAdapter = new BaseQuickAdapter<ZoneMember.RowsEntity, BaseViewHolder>(R.layout.social_item_member, new ArrayList<ZoneMember.RowsEntity>()) {
            @Override
            protected void convert(BaseViewHolder helper, ZoneMember.RowsEntity item) {
                helper.setText(R.id.tv_name, item.getName());
            }
        };
        // Opens the tapped member's person space, passing their user id as findUserId.
        memberAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(mContext, PersonSpaceActivity.class)
                .putExtra("findUserId", memberAdapter.getItem(position).getUserId())));
        members.setAdapter(memberAdapter);
        // The header belongs to the post adapter, so it scrolls with the posts and is kept when
        // replaceData swaps the post rows.
        posts.addHeaderView(header);
        return posts;
    }

    private void openPost(String postId) {
        startActivity(new Intent(mContext, TopicDetailActivity.class).putExtra("postId", postId));
    }

    @Override
    protected void load() {
        // The four requests are independent and may return in any order; each callback touches
        // only its own part of the screen. Both lists ask for page 1 with PAGE_SIZE (20) rows, and
        // no further pages are loaded.
        mPresenter.getZoneDetail(userId, token(), circleId);
        mPresenter.getZoneMember(userId, token(), circleId, 1, PAGE_SIZE);
        mPresenter.getZoneTopic(userId, token(), circleId, 1, PAGE_SIZE);
        mPresenter.getZoneHotTopic(userId, token(), circleId);
    }

    @Override
    public void showZoneInfo(MyZone zone) {
        // Kept for the join button. An isUserCount of "1" means the user is a member, so the
        // button then offers quitting.
        this.zone = zone;
        setTitleText(zone.getCircleName());
        ((TextView) header.findViewById(R.id.tv_name)).setText(zone.getCircleName());
        ((TextView) header.findViewById(R.id.tv_desc)).setText(zone.getCircleDesc());
        ((TextView) header.findViewById(R.id.tv_join)).setText("1".equals(zone.getIsUserCount()) ? "退出圈子" : "加入圈子");
    }

    @Override
    public void showZoneMember(ZoneMember member) {
        ((TextView) header.findViewById(R.id.tv_count)).setText("成员 " + member.getTotal() + " 人");
        // replaceData swaps the strip's rows, while the count text uses the server total, which
        // can exceed the 20 rows loaded.
        memberAdapter.replaceData(member.getRows());
    }

    @Override
    public void showTopicInfo(Topic topic) {
        // Only this success callback calls loadSuccess; the other three leave the loading state
        // alone.
        loadSuccess();
        adapter.replaceData(topic.getRows());
    }

    @Override
    public void showTopicRow(Topic.RowsEntity row) {
        // A null row is accepted: it shows the no-hot-post text and makes the hot-post tap do
        // nothing.
        hotPost = row;
        ((TextView) header.findViewById(R.id.tv_hot)).setText(row == null ? "热门帖子：暂无" : "热门帖子：" + row.getPostName());
    }

    @Override
    public void showZoneStateInfo(ZoneState zoneState) {
        // Listeners of ZoneStateEvent learn that a membership changed. The toast reads the new
        // flag, where "1" means joined.
        EventBus.getDefault().post(new ZoneStateEvent());
        toast("1".equals(zoneState.getIsUserCount()) ? "已加入圈子" : "已退出圈子");
        // Reloads all four parts so the button text, member count and lists match the new
        // membership.
        load();
    }

    @Override
    public void showZoneMessage(String msg) {
        showError(msg);
    }

    @Override
    public void showTopicError(String msg) {
        showError(msg);
    }

    @Override
    public void showZoneStateError(String msg) {
        showError(msg);
    }

    @Override
    public void showZoneInfoError(String msg) {
        showError(msg);
    }

    @Override
    public void showHotTopicError(String msg) {
        showError(msg);
    }
}
