/*
 * Shows two tabs, a subject fragment and a sort fragment, in a ViewPager driven by a fixed
 * indicator, above a filter label built from the names stored under gradeName and courseName
 * through SPUtils. The activity registers with the default EventBus in onCreate and unregisters in
 * onDestroy. While it is registered, each non-null FilterEvent re-reads the stored names and
 * refreshes the label. Tapping back closes the screen, and tapping search or the filter row opens
 * SearchActivity or FilterActivity.
 */
package com.zaltaza.wisdom.resource;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltaza.wisdom.base.BaseCommonActivity;
import com.zaltaza.wisdom.resource.activity.FilterActivity;
import com.zaltaza.wisdom.resource.adapter.ResourceTabAdapter;
import com.zaltaza.wisdom.resource.fragment.ResourceSortFragment;
import com.zaltaza.wisdom.resource.fragment.ResourceSubjectFragment;
import com.zaltaza.wisdom.resource.model.FilterEvent;
import com.zaltaza.wisdom.search.activity.SearchActivity;
import com.zaltaza.wisdom.utils.PixelUtil;
import com.zaltaza.wisdom.utils.SPUtils;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 资源平台首页
 */

public class ResourceDataActivity extends BaseCommonActivity {
  @BindView(R.id.iv_back) ImageView ivBack;
  @BindView(R.id.iv_search) ImageView ivSearch;
  @BindView(R.id.tv_filter) TextView tvFilter;
  @BindView(R.id.ll_filter) LinearLayout llFilter;
  @BindView(R.id.fixedIndicatorView) FixedIndicatorView fixedIndicatorView;
  @BindView(R.id.viewPager) ViewPager viewPager;

  private ResourceSubjectFragment subjectFragment;
  private ResourceSortFragment sortFragment;
  private String[] titles;
  /**
   * Order matters: index 0 is the subject fragment and index 1 the sort fragment, matching titles
   * by position.
   */
  private List<Fragment> fragments = new ArrayList<>();

  @Override
  public int getLayoutRes() {
    return R.layout.activity_home_resource_data;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    // Reads tvFilter, so the views must already be bound when initView runs.
    updateFilterText();
    // Titles pair by position with the fragments added below, and the adapter receives both.
    titles = new String[] { "专题", "资源" };
    subjectFragment = new ResourceSubjectFragment();
    sortFragment = new ResourceSortFragment();
    fragments.add(subjectFragment);
    fragments.add(sortFragment);

    ColorBar scrollBar = new ColorBar(mContext,
        ContextCompat.getColor(mContext, R.color.home_index_selected_y), 5);
    // The bar is half the screen width minus 20dp; for example, a 1080px screen at density 3 gives
    // 540 - 60 = 480px.
    scrollBar.setWidth(PixelUtil.getWindowWidth() / 2 - PixelUtil.dp2px(20.0F));
    fixedIndicatorView.setScrollBar(scrollBar);
    fixedIndicatorView.setOnTransitionListener(
        new OnTransitionTextListener().setColor(ContextCompat.getColor(mContext, R.color.home_index_selected_y),
            ContextCompat.getColor(mContext, R.color.home_index_selected_n)));
    fixedIndicatorView.setCurrentItem(0, true);
    IndicatorViewPager indicatorViewPager = new IndicatorViewPager(fixedIndicatorView, viewPager);
    indicatorViewPager.setAdapter(
        new ResourceTabAdapter(getBaseFragmentManager(), mContext, titles,
            fragments));
    // With only two pages, a limit of 2 keeps both tab fragments alive, so switching tabs does not
    // recreate them.
    indicatorViewPager.setPageOffscreenLimit(2);
  }

  private void updateFilterText() {
    String gradeName = (String)SPUtils.get(mContext, "gradeName", "");
    String courseName = (String)SPUtils.get(mContext, "courseName", "");
    // TextUtils.isEmpty treats null as empty, so 全部 shows only when both names are missing or
    // empty; otherwise the names are joined with no separator, so grade "A" with course "" shows
    // "A".
    if (TextUtils.isEmpty(gradeName) && TextUtils.isEmpty(courseName)) {
      tvFilter.setText("全部");
    } else {
      tvFilter.setText(gradeName + courseName);
    }
  }

  @OnClick({ R.id.iv_back, R.id.iv_search, R.id.ll_filter }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_search:
        startActivity(new Intent(mContext, SearchActivity.class));
        break;
      case R.id.ll_filter:
        startActivity(new Intent(mContext, FilterActivity.class));
        break;
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must pair with the unregister in onDestroy, or the bus keeps a reference to the finished
    // activity and delivers events to it.
    EventBus.getDefault().register(this);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * The event's contents are ignored. The default thread mode runs this on the posting thread, and
   * it sets text on a view, so the event has to be posted from the main thread.
   */
  @Subscribe public void onFilterChange(FilterEvent event) {
    if (event != null) {
      updateFilterText();
    }
  }
}
