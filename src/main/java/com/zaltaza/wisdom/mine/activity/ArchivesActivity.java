/*
 * Builds a row of equal-width tab labels, one per TABS entry, and keeps a parallel array of
 * fragments tagged with the tab title. select() recolours the labels, hides every other existing
 * fragment, and then either shows the chosen fragment or creates and adds it on first use. TABS,
 * TYPES and fragments are indexed together, so their orders must stay aligned.
 */
package com.zaltaza.wisdom.mine.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltaza.wisdom.base.BaseCommonActivity;
import com.zaltaza.wisdom.mine.fragment.ArchiveListFragment;
import com.zaltaza.wisdom.mine.fragment.RoleInfoFragment;
import com.zaltaza.wisdom.mine.fragment.TitleInfoFragment;
import com.ycedu.wisdom.R;

/**
 * Someone's archives (extra "findUserId", oneself when absent) in tabs: basic profile, resume,
 * rewards, titles, health and education. Each tab's fragment is added once, then shown or hidden.
 */
public class ArchivesActivity extends BaseCommonActivity {

    private static final String[] TABS = {"基本信息", "履历", "奖惩", "职称", "体检", "教育"};
    /** ArchiveListFragment's section of each tab; the profile and titles tabs have their own fragments. */
    private static final String[] TYPES = {null, ArchiveListFragment.RESUME, ArchiveListFragment.REWARD, null,
            ArchiveListFragment.HEALTH, ArchiveListFragment.EDUCATION};

    /**
     * An entry is null until its tab is first opened or a fragment with that tab's tag is found in
     * the fragment manager.
     */
    private final Fragment[] fragments = new Fragment[TABS.length];
    private LinearLayout llTabs;
    private String findUserId;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_mine_archives;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        findUserId = getIntent().getStringExtra("findUserId");
        llTabs = findViewById(R.id.ll_tabs);
        for (int i = 0; i < TABS.length; i++) {
            final int index = i;
            TextView tab = new TextView(mContext);
            tab.setText(TABS[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> select(index));
            // Zero width with weight 1 gives every tab an equal share of the row.
            llTabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            // Picks up fragments still attached under this tag after the activity is recreated, so
            // select() shows them instead of adding a second copy.
            fragments[i] = getBaseFragmentManager().findFragmentByTag(TABS[i]);
        }
        // Always starts on the profile tab, even if another tab was showing before recreation.
        select(0);
    }

    private void select(int index) {
        for (int i = 0; i < TABS.length; i++) {
            ((TextView) llTabs.getChildAt(i)).setTextColor(ContextCompat.getColor(mContext,
                    i == index ? R.color.zone_index_selected_y : R.color.zone_index_selected_n));
            if (fragments[i] != null && i != index) {
                hideFragment(fragments[i]);
            }
        }
        // Example: the first tap on 体检 (index 4) creates an ArchiveListFragment with type HEALTH
        // under the tag 体检; later taps only show it.
        if (fragments[index] == null) {
            fragments[index] = create(index);
            addFragment(R.id.fl_archives, fragments[index], TABS[index]);
        } else {
            showFragment(fragments[index]);
        }
    }

    private Fragment create(int index) {
        // Indexes 0 and 3 must match the positions where TYPES holds null; every other index
        // relies on TYPES giving a section.
        Fragment fragment = index == 0 ? new RoleInfoFragment() : index == 3 ? new TitleInfoFragment() : new ArchiveListFragment();
        Bundle args = new Bundle();
        // findUserId is null when the extra was absent and is passed on as it is.
        args.putString("findUserId", findUserId);
        args.putString("type", TYPES[index]);
        fragment.setArguments(args);
        return fragment;
    }
}
