/*
 * Hosts the main screen's three tabs as fragments in one container and keeps only the chosen one
 * visible. initView either restores the saved tab or opens the home tab. switchTab hides every
 * existing fragment and clears all tab selections, then shows the requested fragment (creating it
 * on first use) and records it in currentIndex, which onSaveInstanceState writes out. Tab taps and
 * notification events from the default EventBus (registered from onCreate to onDestroy) both go
 * through switchTab. When the first stored role is "1", a background account check can wipe local
 * data and send the user to the login screen.
 */
package com.zaltaza.wisdom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseCommonActivity;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.homework.model.NotificationEvent;
import com.zaltaza.wisdom.login.LoginActivity;
import com.zaltaza.wisdom.message.fragment.HomeWorkNoticeFragment;
import com.zaltaza.wisdom.mine.fragment.MineFragment;
import com.zaltaza.wisdom.network.ApiClient;
import com.zaltaza.wisdom.network.api.PersonApi;
import com.zaltaza.wisdom.resource.fragment.NewHomeFragment;
import com.zaltaza.wisdom.utils.ActivityCollector;
import com.zaltaza.wisdom.utils.CommonUtil;
import com.zaltaza.wisdom.utils.DataCleanManager;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.zaltaza.wisdom.utils.updateapp.AppUpdateUtil;
import com.zaltaza.wisdom.widget.TabBar_Main;
import com.ycedu.wisdom.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import statusbar.util.StatusBarUtil;

public class NewMainActivity extends BaseCommonActivity {

    /**
     * These tags are the keys for finding fragments again in the FragmentManager after recreation,
     * and also the values held in currentIndex that switchTab and onViewClicked compare against.
     */
    public static final String HOME_FRAGMENT_TAG = "HOME_FRAGMENT";
    public static final String MESSAGE_FRAGMENT_TAG = "MESSAGE_FRAGMENT";
    public static final String ME_FRAGMENT_TAG = "ME_FRAGMENT";
    private String defaultIndex = HOME_FRAGMENT_TAG;
    /**
     * Tag of the visible tab; saved under "mCurrentIndex" and compared in onViewClicked so that
     * tapping the current tab is skipped.
     */
    private String currentIndex;
    /**
     * Each fragment field stays null until its tab is first opened or the fragment is found by tag
     * during restore; a null field makes switchTab create and add a new instance.
     */
    private NewHomeFragment homeFragment;
    public HomeWorkNoticeFragment messageFragment;
    public MineFragment mineFragment;
    private FragmentManager fragmentManager;
    @BindView(R.id.fl_act_main)
    FrameLayout flActMain;
    @BindView(R.id.home_main)
    TabBar_Main homeMain;
    @BindView(R.id.message_main)
    TabBar_Main messageMain;
    @BindView(R.id.me_main)
    TabBar_Main meMain;
    private AppUpdateUtil appUpdateUtil;
    private Subscription subscription;
    /**
     * Raised while switchTab commits a show transaction and set during restoreState.
     */
    boolean switching = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must be assigned before restoreState or switchTab, since both use it.
        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            // After recreation the fragment manager already holds the old fragments, so they are
            // looked up by tag rather than created again, which would stack duplicates in the
            // container.
            restoreState(savedInstanceState);
        } else {
            switchTab(defaultIndex);
            currentIndex = defaultIndex;
        }
        appUpdateUtil = new AppUpdateUtil(BaseApplication.getContext());
        // ROLE_ID is a comma-separated list and only its first entry decides whether the check
        // runs: "1,3" triggers it, "3,1" does not.
        String roleId = ((String) SPUtils.get(mContext, "ROLE_ID", ""));
        if (!TextUtils.isEmpty(roleId) && roleId.length() > 0) {
            List<String> roles = CommonUtil.splitString(roleId, ",");
            if ("1".equals(roles.get(0))) {
                checkAccountStatus();
            }
        }
    }

    private void restoreState(Bundle savedInstanceState) {
        // switchTab then restores the tab selection and status bar as well as fragment visibility
        // for the saved tag.
        currentIndex = savedInstanceState.getString("mCurrentIndex");
        switching = true;
        homeFragment = (NewHomeFragment) fragmentManager.findFragmentByTag(HOME_FRAGMENT_TAG);
        messageFragment = (HomeWorkNoticeFragment) fragmentManager.findFragmentByTag(MESSAGE_FRAGMENT_TAG);
        mineFragment = (MineFragment) fragmentManager.findFragmentByTag(ME_FRAGMENT_TAG);
        switchTab(currentIndex);
    }

    private void switchTab(String fragmentTag) {
        // Hiding everything first leaves the requested fragment as the only visible one, whichever
        // tab was current before.
        hideAllFragments();
        switch (fragmentTag) {
            case HOME_FRAGMENT_TAG:
                // Home and message tabs use a white status bar with the configured alpha; the me
                // tab switches to an immersive status bar instead.
                StatusBarUtil.setColor(this, ContextCompat
                        .getColor(this, R.color.colorWhite), getResources().getInteger(R.integer.statusBar_alpha));
                homeMain.setSelected(true);
                // The first visit adds the fragment under its tag, which is what lets restoreState
                // find it later; later visits only show it again, so its state is kept.
                if (homeFragment == null) {
                    homeFragment = new NewHomeFragment();
                    addFragment(R.id.fl_act_main, homeFragment, HOME_FRAGMENT_TAG);
                } else {
                    switching = true;
                    getFragmentTransaction().show(homeFragment).commit();
                    switching = false;
                }
                break;
            case MESSAGE_FRAGMENT_TAG:
                StatusBarUtil.setColor(this, ContextCompat
                        .getColor(this, R.color.colorWhite), getResources().getInteger(R.integer.statusBar_alpha));
                messageMain.setSelected(true);
                if (messageFragment == null) {
                    messageFragment = new HomeWorkNoticeFragment();
                    addFragment(R.id.fl_act_main, messageFragment, MESSAGE_FRAGMENT_TAG);
                } else {
                    switching = true;
                    getFragmentTransaction().show(messageFragment).commit();
                    switching = false;
                }
                break;
            case ME_FRAGMENT_TAG:
                StatusBarUtil.setImmersive(this, true);
                meMain.setSelected(true);
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    addFragment(R.id.fl_act_main, mineFragment, ME_FRAGMENT_TAG);
                } else {
                    switching = true;
                    getFragmentTransaction().show(mineFragment).commit();
                    switching = false;
                }
                break;
            default:
                break;
        }
        // Recorded even for an unrecognised tag, in which case all fragments stay hidden.
        currentIndex = fragmentTag;
    }

    /**
     * Hide all fragments
     */
    private void hideAllFragments() {
        // Only fragments that already exist are hidden; all three tab buttons are deselected so
        // that switchTab can select exactly one.
        if (homeFragment != null) {
            hideFragment(homeFragment);
        }
        if (messageFragment != null) {
            hideFragment(messageFragment);
        }
        if (mineFragment != null) {
            hideFragment(mineFragment);
        }
        homeMain.setSelected(false);
        messageMain.setSelected(false);
        meMain.setSelected(false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored after super so the recreated activity reopens on the same tab instead of the
        // default home tab.
        outState.putString("mCurrentIndex", currentIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so notification events reach this activity for
        // its whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (appUpdateUtil != null) {
            appUpdateUtil.cancelCheck();
        }
        // Unsubscribing drops an account check that has not answered yet, so onNext cannot start
        // the login screen after this activity is gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_main_new;
    }

    @Subscribe
    public void onNotificationClicked(NotificationEvent event) {
        // Any non-null event opens the message tab, even when it is already current; switchTab
        // then just shows it again.
        if (event != null) {
            switchTab(MESSAGE_FRAGMENT_TAG);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back moves the whole task to the background instead of finishing this activity, so
            // the tabs keep their state.
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the updater if initView has not done so yet, then starts a check.
     */
    public void checkAppUpdate() {
        if (appUpdateUtil == null) {
            appUpdateUtil = new AppUpdateUtil(mContext);
        }
        appUpdateUtil.check();
    }

    @OnClick({R.id.home_main, R.id.me_main, R.id.message_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_main:
                // Tapping the tab that is already selected does nothing, which avoids a needless
                // hide-and-show.
                if (!currentIndex.equals(HOME_FRAGMENT_TAG)) {
                    switchTab(HOME_FRAGMENT_TAG);
                }
                break;
            case R.id.me_main:
                if (!currentIndex.equals(ME_FRAGMENT_TAG)) {
                    switchTab(ME_FRAGMENT_TAG);
                }
                break;
            case R.id.message_main:
                if (!currentIndex.equals(MESSAGE_FRAGMENT_TAG)) {
                    switchTab(MESSAGE_FRAGMENT_TAG);
                }
                break;
        }
    }

    /**
     * 检验用户状态，0 为不合法，需重新登录
     */
    private void checkAccountStatus() {
        // Sends the stored userId and the current token. Errors and completion are ignored, so
        // only a response whose data is "0" has any effect.
        subscription = ApiClient.getInstance().createLoggedService(PersonApi.class).checkPerfect((String) SPUtils.get(mContext, "userId", ""), TokenUtils.getToken())
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> stringObj) {
                        if ("0".equals(stringObj.getData())) {
                            clearAppData();
                            dismissLoadingDialog();
                            SPUtils.put(BaseApplication.getContext(), "isFirstIn", false);
                            ActivityCollector.removeAllActivity();
                            Intent intent = new Intent(BaseApplication.getContext(), LoginActivity.class);
                            // NEW_TASK is needed because the intent is started from the
                            // application context rather than from an activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            BaseApplication.getContext().startActivity(intent);
                        }
                    }
                });
    }

    /**
     * description ：清除缓存及清除登录信息
     */
    public void clearAppData() {
        // Cleanup runs on a plain background thread, so it may still be running when the login
        // screen opens.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DataCleanManager.cleanInternalCache(BaseApplication.getContext());//清除内部存储文件
                //清除外部存储文件
                DataCleanManager.cleanExternalCache(BaseApplication.getContext());
                DataCleanManager.cleanSharedPreference(BaseApplication.getContext());
                DataCleanManager.cleanFiles(BaseApplication.getContext());
                SPUtils.clear(BaseApplication.getContext());
                // isFirstIn is written again after SPUtils.clear, because the clear would
                // otherwise remove the false value set in onNext.
                SPUtils.put(BaseApplication.getContext(), "isFirstIn", false);
            }
        }).start();
    }
}
