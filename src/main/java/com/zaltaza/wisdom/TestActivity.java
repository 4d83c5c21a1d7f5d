/*
 * Trial screen that starts a ten-second countdown, sizes a progress bar to a fixed share of its
 * track, and embeds a PunchDynamicFragment under a pull-to-refresh layout. The refresh layout
 * starts disabled and is enabled by stopRefreshing once the fragment is placed. After that, each
 * pull replaces the fragment with a fresh one built from the same request arguments.
 */
package com.zaltaza.wisdom;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.zaltaza.wisdom.base.BaseCommonActivity;
import com.zaltaza.wisdom.clock.fragment.PunchDynamicFragment;
import com.zaltaza.wisdom.clock.model.PunchDynamicRequestEntity;
import com.zaltaza.wisdom.utils.PixelUtil;
import com.zaltaza.wisdom.utils.SPUtils;
import com.ycedu.wisdom.R;

public class TestActivity extends BaseCommonActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.countDownView)
    CountdownView countdownView;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_parse)
    TextView tvParse;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    private PunchDynamicFragment punchFragment;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_test;
    }

    private String taskJson = "{\"taskId\":\"1\",\"parentId\":\"2\",\"trainid\":\"3\",\"url\":\"http://www.baidu.com\"}";

    @Override
    public void initView(Bundle savedInstanceState) {
        // CountdownView takes milliseconds, so 10000 counts down ten seconds.
        countdownView.start(10000);
        ViewGroup.LayoutParams params = tvProgress.getLayoutParams();
        // Width is 20 percent of a 135dp track, multiplied before dividing so integer division
        // truncates only once; if dp2px(135) returns 270, the width is 20 * 270 / 100 = 54 px.
        params.width = 20 * PixelUtil.dp2px(135) / 100;
        tvProgress.setLayoutParams(params);
        initRefreshLayout();
        addPunchFragment();

        tvParse.setOnClickListener(v -> {
        });
    }

    private void initRefreshLayout() {
        //设置下拉刷新组件的监听器
        refreshLayout.setOnRefreshListener(this);
        //设置下拉刷新组件的颜色
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.refreshColor));
        // Left off until the first fragment is in place, so a pull cannot start before there is
        // anything to refresh; stopRefreshing turns it on.
        refreshLayout.setEnabled(false);

    }

    private void addPunchFragment() {
        Bundle bundle = new Bundle();
        punchFragment = new PunchDynamicFragment();
        // The request combines the stored NAME with fixed values and is passed to the fragment
        // under the key "requestEntity".
        bundle.putParcelable("requestEntity", new PunchDynamicRequestEntity(0,
                "", 1, (String) SPUtils.get(this, "NAME", ""), "", "", ""));
        punchFragment.setArguments(bundle);
        // Replacing rather than adding keeps a single fragment in the container across refreshes.
        replaceFragment(R.id.rl_container, punchFragment);
        // Called right after the replace, so the spinner stops as soon as the new fragment is
        // placed, not when its data loads.
        stopRefreshing(refreshLayout);
    }

    @Override
    public void onRefresh() {
        addPunchFragment();
    }

    private void stopRefreshing(SwipeRefreshLayout refreshLayout) {
        //如果当前处于刷新状态
        if (refreshLayout.isRefreshing()) {
            //使刷新动画停止
            refreshLayout.setRefreshing(false);
        }
        // On the first call this enables the pull-to-refresh that initRefreshLayout left off.
        if (!refreshLayout.isEnabled()) {
            refreshLayout.setEnabled(true);
        }
    }
}
