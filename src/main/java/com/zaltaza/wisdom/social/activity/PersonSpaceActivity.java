/*
 * Builds a person's page from the findUserId extra. initView hands that id to five tab fragments
 * and asks the presenter for the person's summary. The summary comes back through showPersonSpace,
 * which fills the title bar and the info line. Whichever of the data, success or error callbacks
 * arrives closes the loading dialog opened through showProgressDialog. setUpTabs is static and
 * shared with SpaceHomeActivity, and it needs a layout that has viewPager and indicator views.
 */
package com.zaltaza.wisdom.social.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.base.model.GlobalToken;
import com.zaltaza.wisdom.mine.fragment.TitleInfoFragment;
import com.zaltaza.wisdom.social.adapter.FragmentTabAdapter;
import com.zaltaza.wisdom.social.fragment.CommonFollowFragment;
import com.zaltaza.wisdom.social.fragment.ContactResourceFragment;
import com.zaltaza.wisdom.social.fragment.ContactZoneFragment;
import com.zaltaza.wisdom.social.fragment.SocialListFragment;
import com.zaltaza.wisdom.social.fragment.TalkFragment;
import com.zaltaza.wisdom.social.model.PersonSpace;
import com.zaltaza.wisdom.social.presenter.PersonSpacePresenter;
import com.zaltaza.wisdom.social.view.PersonSpaceView;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Someone's page (extra "findUserId"): their profile head, then tabs with their titles, talks,
 * resources, circles and the people both follow.
 */
public class PersonSpaceActivity extends BaseActivity<PersonSpacePresenter, PersonSpaceView> implements PersonSpaceView {

    /**
     * The info line under the title. It is assigned in initView before the request starts, so
     * showPersonSpace always has it.
     */
    private TextView tvInfo;

    @Override
    public int getLayoutRes() {
        return R.layout.social_activity_tabs;
    }

    @NonNull
    @Override
    protected PresenterFactory<PersonSpacePresenter> getPresenterFactory() {
        return new PresenterFactory<PersonSpacePresenter>() {
            @NonNull
            @Override
            public PersonSpacePresenter create() {
                return new PersonSpacePresenter();
            }
        };
    }

    @Override
    public void initView() {
        // Null when the extra is missing; the value is passed unchanged to every tab and to the
        // request.
        String findUserId = getIntent().getStringExtra("findUserId");
        tvInfo = findViewById(R.id.tv_info);
        Bundle args = new Bundle();
        args.putString("findUserId", findUserId);
        // TitleInfoFragment receives the id through an arguments bundle, while the other tabs
        // receive it through their factory helpers.
        Fragment titleInfo = new TitleInfoFragment();
        titleInfo.setArguments(args);
        setUpTabs(this, new String[]{"资料", "说说", "资源", "圈子", "共同关注"}, Arrays.asList(titleInfo,
                TalkFragment.newInstance("person", findUserId),
                SocialListFragment.withId(new ContactResourceFragment(), findUserId),
                SocialListFragment.withId(new ContactZoneFragment(), findUserId),
                SocialListFragment.withId(new CommonFollowFragment(), findUserId)));
        // The viewer's own id comes from shared preferences and defaults to an empty string. A
        // missing or empty token is sent as an empty string too.
        String userId = (String) SPUtils.get(mContext, "userId", "");
        mPresenter.getPersonSpaceInfo(userId, TextUtils.isEmpty(GlobalToken.getToken()) ? "" : GlobalToken.getToken(), findUserId, "");
    }

    /**
     * Puts the fragments under the tab indicator of a social_activity_tabs screen, all kept alive.
     */
    static void setUpTabs(FragmentActivity activity, String[] titles, List<Fragment> fragments) {
        ViewPager viewPager = activity.findViewById(R.id.viewPager);
        // A limit equal to the tab count keeps every page attached when it is off screen. Example:
        // five titles keep all five fragments alive.
        viewPager.setOffscreenPageLimit(titles.length);
        // Titles and fragments are paired by position. The fragment list is copied into an
        // ArrayList for the adapter.
        new IndicatorViewPager((FixedIndicatorView) activity.findViewById(R.id.indicator), viewPager)
                .setAdapter(new FragmentTabAdapter(activity.getSupportFragmentManager(), activity, titles, new ArrayList<>(fragments)));
    }

    @Override
    public void showPersonSpace(PersonSpace personSpace) {
        // Closes the loading dialog before filling in the header.
        dismissLoadingDialog();
        ((TextView) findViewById(R.id.title_bar_text)).setText(personSpace.getName());
        // Example: name A, role R, organization O and counts 3, 2 and 10 give "A（R） O" on the
        // first line and "说说 3  圈子 2  粉丝 10" on the second.
        tvInfo.setText(personSpace.getName() + "（" + personSpace.getRoleName() + "） " + personSpace.getOrganizationName()
                + "\n说说 " + personSpace.getTalkCount() + "  圈子 " + personSpace.getCircleCount() + "  粉丝 " + personSpace.getFansCount());
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog();
    }

    @Override
    public void loadSuccess() {
        dismissLoadingDialog();
    }

    @Override
    public void loadFail() {
        // A failed load reports a fixed message through showError, which also closes the dialog.
        showError("加载失败");
    }

    @Override
    public void showError(String errorMsg) {
        dismissLoadingDialog();
        ToastUtils.showShort(BaseApplication.getContext(), errorMsg);
    }
}
