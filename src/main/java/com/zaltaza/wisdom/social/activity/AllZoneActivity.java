/*
 * Shows circles in the shared refreshable list. By default these are the circles handed in by the
 * caller; a subclass that overrides hot() gets the hot circles instead. createAdapter builds the
 * starting rows from the intent extras and wires two kinds of tap: a row tap opens the circle
 * detail, and a child-view tap asks the presenter to change the join state. The presenter answers
 * through the MyZoneView callbacks. A state change is posted as a ZoneStateEvent, and every
 * registered instance reloads when it receives one. The register call in onCreate and the
 * unregister call in onDestroy bracket that subscription.
 */
package com.zaltaza.wisdom.social.activity;

import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltaza.wisdom.mine.presenter.MyZonePresenter;
import com.zaltaza.wisdom.mine.view.MyZoneView;
import com.zaltaza.wisdom.social.adapter.ZoneListAdapter;
import com.zaltaza.wisdom.social.model.MyZone;
import com.zaltaza.wisdom.social.model.Topic;
import com.zaltaza.wisdom.social.model.ZoneState;
import com.zaltaza.wisdom.social.model.ZoneStateEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * All the circles the user joined (extras "zoneList", "type"="mine"), each with a quit button; a
 * joined circle opens its detail. AllZoneActivity2 shows the hot circles the same way.
 */
public class AllZoneActivity extends SocialListActivity<MyZonePresenter> implements MyZoneView {

    /**
     * Stays false until the first load() finishes, which lets that first load skip the fetch when
     * the intent already supplied joined circles.
     */
    private boolean loaded;

    protected boolean hot() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected MyZonePresenter newPresenter() {
        return new MyZonePresenter();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The base class finds customTitle before it calls createAdapter, so the title can be set
        // here.
        setTitleText(hot() ? "推荐加入的研学" : "我加入的研学");
        List<MyZone> zones = new ArrayList<>();
        List<MyZone> passed = getIntent().getParcelableArrayListExtra("zoneList");
        // Passed circles are used only when type is "mine". Any other type starts with an empty
        // list, so the first load() fetches.
        if (passed != null && "mine".equals(getIntent().getStringExtra("type"))) {
            zones.addAll(passed);
        }
        ZoneListAdapter zoneAdapter = new ZoneListAdapter(zones);
        zoneAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyZone zone = (MyZone) adapter.getItem(position);
            // Only a row whose isUserCount is "1" opens the detail; any other value shows the
            // join-first toast.
            if ("1".equals(zone.getIsUserCount())) {
                startActivity(new Intent(mContext, ZoneDetailActivity.class).putExtra("circleId", zone.getCircleId()));
            } else {
                toast("请先加入圈子！");
            }
        });
        zoneAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyZone zone = (MyZone) adapter.getItem(position);
            // Sends the row's circle id together with its current isUserCount; the result comes
            // back through showZoneState or showZoneStateError.
            mPresenter.updateZoneState(userId, token(), zone.getCircleId(), zone.getIsUserCount());
        });
        return zoneAdapter;
    }

    /**
     * The joined circles passed in are shown as they are at first; later loads fetch them.
     */
    @Override
    protected void load() {
        if (hot()) {
            mPresenter.getHotZoneInfo(userId, token(), "");
        } else if (loaded || adapter.getData().isEmpty()) {
            mPresenter.getZoneInfo(userId, token(), "");
        }
        loaded = true;
    }

    /**
     * The posting instance receives its own event too, so every open circle list, this one
     * included, reloads after a join or quit.
     */
    @Subscribe
    public void onZoneStateChange(ZoneStateEvent event) {
        load();
    }

    @Override
    public void showZones(List<MyZone> myZones) {
        show(myZones);
    }

    /**
     * Appended pages replace the current rows instead of adding to them, because show() calls
     * replaceData.
     */
    @Override
    public void appendZones(List<MyZone> myZones) {
        show(myZones);
    }

    @Override
    public void showZoneState(ZoneState zoneState) {
        EventBus.getDefault().post(new ZoneStateEvent());
    }

    /**
     * Topics have no place on this screen, so the callback does nothing.
     */
    @Override
    public void showTopic(Topic topic) {
    }

    @Override
    public void showZoneMessage(String msg) {
        showError(msg);
    }

    @Override
    public void showZoneError(String msg) {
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
}
