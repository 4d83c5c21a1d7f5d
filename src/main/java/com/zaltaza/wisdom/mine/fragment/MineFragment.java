/*
 * Fills the profile header from saved preferences when the view is built and wires each entry to
 * its screen. SpaceListActivity is reused for every kind of space and for the school portals, told
 * apart by its type extra. The bound phone is the one value kept live: the fragment stays
 * registered on EventBus from onCreate to onDestroy and redraws the phone label when
 * BindPhoneActivity posts a PhoneEvent. The circles are shown by a child ZoneFragment added once
 * into fl_zone.
 */
package com.zaltaza.wisdom.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zaltaza.wisdom.MainActivity;
import com.zaltaza.wisdom.NewMainActivity;
import com.zaltaza.wisdom.base.BaseCommonFragment;
import com.zaltaza.wisdom.mine.activity.ArchivesActivity;
import com.zaltaza.wisdom.mine.activity.BindPhoneActivity;
import com.zaltaza.wisdom.mine.activity.CollectionActivity;
import com.zaltaza.wisdom.mine.activity.SuggestActivity;
import com.zaltaza.wisdom.mine.model.PhoneEvent;
import com.zaltaza.wisdom.social.activity.PopularUserActivity;
import com.zaltaza.wisdom.social.activity.SpaceListActivity;
import com.zaltaza.wisdom.social.activity.TalkActivity;
import com.zaltaza.wisdom.social.fragment.ZoneFragment;
import com.zaltaza.wisdom.utils.AppManager;
import com.zaltaza.wisdom.utils.GlideUtil;
import com.zaltaza.wisdom.utils.SPUtils;
import com.ycedu.wisdom.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The Me tab: the logged-in user from the saved preferences, entries to the archives, favourites,
 * phone binding and feedback, the update check, logout, the social screens (spaces, talks, people
 * you may know, school portals) and the user's circles (ZoneFragment).
 */
public class MineFragment extends BaseCommonFragment {

    /**
     * Set in initView and null until then, which onPhoneBound checks.
     */
    private TextView tvPhone;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void managerArguments() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration runs from onCreate to onDestroy, longer than the view exists, which is why
        // onPhoneBound checks tvPhone first.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        View root = getView();
        ((TextView) root.findViewById(R.id.tv_name)).setText((String) SPUtils.get(mContext, "NAME", ""));
        ((TextView) root.findViewById(R.id.tv_role)).setText((String) SPUtils.get(mContext, "ROLE", ""));
        String portrait = (String) SPUtils.get(mContext, "PORTRAIT", "");
        // No image load starts when no portrait is saved.
        if (!TextUtils.isEmpty(portrait)) {
            GlideUtil.loadImg(mContext, portrait, root.findViewById(R.id.civ_portrait));
        }
        tvPhone = root.findViewById(R.id.tv_phone);
        showPhone((String) SPUtils.get(mContext, "PHONE", ""));
        root.findViewById(R.id.tv_archives).setOnClickListener(v -> open(ArchivesActivity.class));
        root.findViewById(R.id.tv_collection).setOnClickListener(v -> open(CollectionActivity.class));
        tvPhone.setOnClickListener(v -> open(BindPhoneActivity.class));
        root.findViewById(R.id.tv_suggest).setOnClickListener(v -> open(SuggestActivity.class));
        root.findViewById(R.id.tv_update).setOnClickListener(v -> {
            // The update check is done by the host activity; any host that isn't MainActivity is
            // treated as NewMainActivity.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).checkAppUpdate();
            } else {
                ((NewMainActivity) getActivity()).checkAppUpdate();
            }
        });
        // Social entries: spaces of each kind, my talks, people you may know, schools (each opens its portal).
        root.findViewById(R.id.tv_space).setOnClickListener(v -> startActivity(new Intent(mContext, SpaceListActivity.class).putExtra("type", SpaceListActivity.TYPE_CLASS)));
        root.findViewById(R.id.tv_space_grade).setOnClickListener(v -> startActivity(new Intent(mContext, SpaceListActivity.class).putExtra("type", SpaceListActivity.TYPE_GRADE)));
        root.findViewById(R.id.tv_space_teach).setOnClickListener(v -> startActivity(new Intent(mContext, SpaceListActivity.class).putExtra("type", SpaceListActivity.TYPE_TEACH)));
        root.findViewById(R.id.tv_space_group).setOnClickListener(v -> startActivity(new Intent(mContext, SpaceListActivity.class).putExtra("type", SpaceListActivity.TYPE_GROUP)));
        root.findViewById(R.id.tv_talk).setOnClickListener(v -> open(TalkActivity.class));
        root.findViewById(R.id.tv_popular).setOnClickListener(v -> open(PopularUserActivity.class));
        root.findViewById(R.id.tv_portal).setOnClickListener(v -> startActivity(new Intent(mContext, SpaceListActivity.class).putExtra("type", SpaceListActivity.TYPE_SCHOOL)));
        root.findViewById(R.id.tv_logout).setOnClickListener(v -> {
            // Registered so that the exit's finishAllActivity also closes the tab host.
            AppManager.getAppManager().addActivity((Activity) mContext);
            AppManager.getAppManager().userExit(mContext);
        });
        // Adds ZoneFragment only when fl_zone holds none yet, so a recreated view or restored
        // state doesn't stack a second copy.
        if (getChildFragmentManager().findFragmentById(R.id.fl_zone) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_zone, new ZoneFragment()).commit();
        }
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(mContext, screen));
    }

    private void showPhone(String phone) {
        // With a saved number the label and the number go on two lines; with none, only the label
        // shows.
        tvPhone.setText(TextUtils.isEmpty(phone) ? "绑定手机" : "绑定手机\n" + phone);
    }

    @Subscribe
    public void onPhoneBound(PhoneEvent event) {
        if (tvPhone != null) {
            // Shows the number that BindPhoneActivity just saved, without reading preferences
            // again.
            showPhone(event.getPhone());
        }
    }
}
