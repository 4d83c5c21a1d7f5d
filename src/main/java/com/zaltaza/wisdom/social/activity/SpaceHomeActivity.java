/*
 * Fills a space's home screen from the parcelled space in the intent: the title, a "发布" action and
 * a line with the manager and the member count. The five tabs share the space id and are laid out
 * by PersonSpaceActivity.setUpTabs, which needs the social_activity_tabs layout used here. The
 * publish action opens PublishTalkActivity with that id, which sends the post down the space
 * dynamic request.
 */
package com.zaltaza.wisdom.social.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zaltaza.wisdom.base.BaseCommonActivity;
import com.zaltaza.wisdom.social.fragment.ClassGroupFragment;
import com.zaltaza.wisdom.social.fragment.SocialListFragment;
import com.zaltaza.wisdom.social.fragment.SpaceMemberFragment;
import com.zaltaza.wisdom.social.fragment.SpaceNoticeFragment;
import com.zaltaza.wisdom.social.fragment.SpaceResourceFragment;
import com.zaltaza.wisdom.social.fragment.TalkFragment;
import com.zaltaza.wisdom.social.model.SpaceListEntity;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

import java.util.Arrays;

/**
 * A space's home (extra "space"): its dynamics, notices, members, groups and resources, and
 * "发布" to publish a dynamic in it.
 */
public class SpaceHomeActivity extends BaseCommonActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.social_activity_tabs;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // This extra must be present, because getSpaceId is called on it directly.
        SpaceListEntity.BaseSpaceListEntity space = getIntent().getParcelableExtra("space");
        String spaceId = space.getSpaceId();
        CustomPageTitleView customTitle = findViewById(R.id.customTitle);
        ((TextView) findViewById(R.id.title_bar_text)).setText(space.getSpaceName());
        ((TextView) findViewById(R.id.title_bar_right)).setText("发布");
        // Makes the right action visible before its click is wired.
        customTitle.setRightVisibility(View.VISIBLE);
        customTitle.setOnRightClickListener(() -> startActivity(new Intent(mContext, PublishTalkActivity.class).putExtra("spaceId", spaceId)));
        ((TextView) findViewById(R.id.tv_info)).setText("管理员：" + space.getSpaceManager() + "  成员：" + space.getSpaceMember() + "人");
        // Tabs pair with titles by position: dynamics, notices, members, groups, resources.
        PersonSpaceActivity.setUpTabs(this, new String[]{"动态", "通知", "成员", "小组", "资源"}, Arrays.asList(
                TalkFragment.newInstance("space", spaceId),
                SocialListFragment.withId(new SpaceNoticeFragment(), spaceId),
                SocialListFragment.withId(new SpaceMemberFragment(), spaceId),
                SocialListFragment.withId(new ClassGroupFragment(), spaceId),
                SocialListFragment.withId(new SpaceResourceFragment(), spaceId)));
    }
}
