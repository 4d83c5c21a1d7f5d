/*
 * Lists the circles another user has joined and lets the current user join or quit each one. A row
 * click opens ZoneDetailActivity only for circles the user belongs to. The join button sends
 * updateZoneState with the row's current flag; on success a ZoneStateEvent is broadcast and the
 * list reloads so the labels follow the new state.
 */
package com.zaltaza.wisdom.social.fragment;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltaza.wisdom.social.activity.ZoneDetailActivity;
import com.zaltaza.wisdom.social.adapter.ZoneListAdapter;
import com.zaltaza.wisdom.social.model.MyZone;
import com.zaltaza.wisdom.social.model.ZoneState;
import com.zaltaza.wisdom.social.model.ZoneStateEvent;
import com.zaltaza.wisdom.social.presenter.ContactZonePresenter;
import com.zaltaza.wisdom.social.view.ContactZoneView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The circles someone joined (id = their user id); the user can join or quit each.
 */
public class ContactZoneFragment extends SocialListFragment<ContactZonePresenter> implements ContactZoneView {

    @Override
    protected ContactZonePresenter newPresenter() {
        return new ContactZonePresenter();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        ZoneListAdapter zones = new ZoneListAdapter(new ArrayList<MyZone>());
        zones.setOnItemClickListener((adapter, view, position) -> {
            MyZone zone = (MyZone) adapter.getItem(position);
            // An isUserCount of "1" marks the current user as a member; otherwise a toast asks
            // them to join first.
            if ("1".equals(zone.getIsUserCount())) {
                startActivity(new Intent(mContext, ZoneDetailActivity.class).putExtra("circleId", zone.getCircleId()));
            } else {
                toast("请先加入圈子！");
            }
        });
        zones.setOnItemChildClickListener((adapter, view, position) -> {
            MyZone zone = (MyZone) adapter.getItem(position);
            // The child click can only come from iv_join, the one child view ZoneListAdapter
            // registers.
            mPresenter.updateZoneState(userId, token(), zone.getCircleId(), zone.getIsUserCount());
        });
        return zones;
    }

    @Override
    protected void load() {
        mPresenter.getContactZone(userId, token(), id);
    }

    @Override
    public void showZones(List<MyZone> zones) {
        show(zones);
    }

    @Override
    public void showZoneState(ZoneState state) {
        // Other screens watching ZoneStateEvent refresh as well. Reloading here picks up the new
        // member count and button label.
        EventBus.getDefault().post(new ZoneStateEvent());
        load();
    }

    @Override
    public void showMessage(String msg) {
        showError(msg);
    }

    @Override
    public void showToast(String msg) {
        showError(msg);
    }
}
