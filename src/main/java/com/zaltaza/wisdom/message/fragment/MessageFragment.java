/*
 * Hosts two tabs, notices and to-do items, in a view pager driven by a fixed indicator, and opens
 * the contacts screen from its header row. The indicator styles the tab text and a color slide
 * bar. The pager's adapter builds its pages from the titles and fragments, which are matched by
 * index.
 */
package com.zaltaza.wisdom.message.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltaza.wisdom.base.BaseCommonFragment;
import com.zaltaza.wisdom.message.activity.ContactActivity;
import com.zaltaza.wisdom.social.adapter.FragmentTabAdapter;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseCommonFragment {
    /**
     * Child pages, in the same order as the titles array in initView.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.fixedIndicatorView)
    FixedIndicatorView fixedIndicatorView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rl_contact)
    RelativeLayout rlContact;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_message;
    }

    @Override
    protected void managerArguments() {

    }

    @Override
    protected void initView() {
        // Titles pair with fragments by index, so both must keep the same length and order.
        String[] titles = {"通知", "待办"};
        fragments.add(new NoticeFragment());//通知公告
        fragments.add(new ToDoThingsFragment());//待办事项
        //设置滑动条的样式
        com.shizhefei.view.indicator.slidebar.ColorBar slideBar = new com.shizhefei.view.indicator.slidebar.ColorBar(mContext, ContextCompat.getColor(mContext, R.color.zone_index_selected_y), 5);
        slideBar.setWidth(120);
        //设置滑动条
        fixedIndicatorView.setScrollBar(slideBar);
        // Selected tab text is drawn at 16 and unselected text at 14, each with its own color.
        float selectSize = 16;//被选中的文字大小
        float unSelectSize = 14;//未被选中的文字大小
        //文字大小和颜色均按先选中、后未选中的顺序传入
        fixedIndicatorView.setOnTransitionListener(new com.shizhefei.view.indicator.transition.OnTransitionTextListener().setSize(selectSize, unSelectSize).setColor(ContextCompat.getColor(mContext, R.color.zone_index_selected_y), ContextCompat.getColor(mContext, R.color.zone_index_selected_n)));

        fixedIndicatorView.setCurrentItem(0, true);
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(fixedIndicatorView, viewPager);

        // getChildFragmentManager makes the tab pages children of this fragment, so they follow
        // its lifecycle rather than the activity's.
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getChildFragmentManager(), mContext, titles, fragments);
        indicatorViewPager.setAdapter(tabAdapter);
    }

    @OnClick(R.id.rl_contact)
    public void onViewClicked() {
        // Opens the contacts screen; the view binding routes contact row clicks here.
        startActivity(new Intent(mContext, ContactActivity.class));
    }
}
