/*
 * Hosts four tab fragments in one container and shows one of them at a time, creating each on
 * first use and hiding the rest. The first tab comes from the intent's "message" extra or defaults
 * to the resource tab. When the stored role list starts with "1", the tab waits for a server
 * check, and an answer of "0" wipes local data and sends the user to login instead. The current
 * tab name is saved under "mCurrentIndex", and after recreation the fragments are found again by
 * their tags. A notification event jumps to the message tab, and Back sends the task to the
 * background instead of closing.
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
import com.zaltaza.wisdom.application.fragment.NewAppFragment;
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
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.updateapp.AppUpdateUtil;
import com.zaltaza.wisdom.widget.TabBar_Main;
import com.ycedu.wisdom.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import statusbar.helper.StatusBarHelper;

public class MainActivity extends BaseCommonActivity {

    /**
     * Tab shown on a fresh start.
     */
    private String defaultTag = RESOURCE_FRAGMENT_TAG;
    //资源fragment
    private NewHomeFragment resourceFragment;
    //应用
    public NewAppFragment appFragment;
    //消息
    public HomeWorkNoticeFragment messageFragment;
    //我
    public MineFragment mineFragment;
    /**
     * Each tag is used as the tab name in switchFragment, as the fragment's tag in the manager and
     * as the saved state value, so these strings must stay stable across recreation.
     */
    public static final String RESOURCE_FRAGMENT_TAG = "RESOURCE_FRAGMENT";
    public static final String MESSAGE_FRAGMENT_TAG = "MESSAGE_FRAGMENT";
    public static final String APP_FRAGMENT_TAG = "APP_FRAGMENT";
    public static final String ME_FRAGMENT_TAG = "ME_FRAGMENT";
    @BindView(R.id.resource_main)
    TabBar_Main resourceMain;
    @BindView(R.id.app_main)
    TabBar_Main appMain;
    @BindView(R.id.message_main)
    TabBar_Main messageMain;
    @BindView(R.id.me_main)
    TabBar_Main meMain;
    @BindView(R.id.fl_act_main)
    FrameLayout flActMain;

    /**
     * Name of the tab now shown; null until the first switch, and compared on tab clicks to skip
     * reselecting the same tab.
     */
    private String currentTag;
    private FragmentManager fragmentManager;
    /**
     * Created in initView and reused by checkAppUpdate if still present.
     */
    private AppUpdateUtil appUpdateUtil;


    /**检查登录状态的订阅*/
    private Subscription subscription;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(final Bundle savedInstanceState) {

        fragmentManager = getBaseFragmentManager();
        appUpdateUtil = new AppUpdateUtil(mContext);
        // A push opened from the background (MyReceiver) names the tab to show under "message".
        if (!TextUtils.isEmpty(getIntent().getStringExtra("message"))) {
            // Replaces the default only for a non-empty extra; a value that matches no tag
            // constant makes switchFragment show no fragment.
            defaultTag = getIntent().getStringExtra("message");
        }
        // Stored as a comma-separated list, and only the first entry decides: "1,3" gives "1" and
        // starts the server check, while "3,1" shows the tab at once.
        String role_id = (String) SPUtils.get(mContext, "ROLE_ID", "");
        if (!TextUtils.isEmpty(role_id) && role_id.length() > 0) {
            List<String> strings = CommonUtil.splitString(role_id, ",");
            String s = strings.get(0);
            if ("1".equals(s)) {
                // No tab is shown yet; the check's callbacks show one when it answers or fails.
                checkLoginState(savedInstanceState);
            }else {
                // Same start path as when no role is stored.
                if (null != savedInstanceState) {
                    restoreFragments(savedInstanceState);
                }else {
                    switchFragment(defaultTag);
                    currentTag = defaultTag;
                }
            }
        }else {
            if (null != savedInstanceState) {
                restoreFragments(savedInstanceState);
            }else {
                switchFragment(defaultTag);
                currentTag = defaultTag;
            }
        }

    }

    /**检查登录状态*/
    private void checkLoginState(final Bundle savedInstanceState) {

        // The request runs on an IO thread and its callbacks on the main thread, where fragment
        // changes are made; the subscription is kept so onDestroy can cancel it.
        subscription = ApiClient.getInstance().createLoggedService(PersonApi.class)
                .checkPerfect((String) SPUtils.get(mContext, "userId", ""), TokenUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed check does not block the user: the saved or default tab is
                        // shown as usual.
                        if (null != savedInstanceState) {
                            restoreFragments(savedInstanceState);
                        }else {
                            switchFragment(defaultTag);
                            currentTag = defaultTag;
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {

                        handleResponse(response);

                    }

                    /**处理返回结果*/
                    public void handleResponse(BaseResponse<String> response) {

                        // Data "0" is the only answer that logs out; any other value, including
                        // null, shows the tab.
                        if ("0".equals(response.getData())) {
                            // Wiping starts on a background thread and is not awaited before login
                            // opens.
                            clearAppCache();
                            dismissLoadingDialog();
                            SPUtils.put(BaseApplication.getContext(), "isFirstIn", false);
                            // Closes the activities the collector tracks before the login screen
                            // is started.
                            ActivityCollector.removeAllActivity();
                            Intent intent = new Intent(BaseApplication.getContext(), LoginActivity.class);
                            // NEW_TASK is needed because the activity is started from the
                            // application context rather than from an activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            BaseApplication.getContext().startActivity(intent);
                        } else {
                            if (null != savedInstanceState) {
                                restoreFragments(savedInstanceState);
                            }else {
                                switchFragment(defaultTag);
                                currentTag = defaultTag;
                            }
                        }
                    }
                });

    }
    /**
     * 清除缓存的数据
     * */
    public void clearAppCache() {
        // File and preference deletion runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DataCleanManager.cleanInternalCache(BaseApplication.getContext());
                // 清除外部缓存
                DataCleanManager.cleanExternalCache(BaseApplication.getContext());

                // 清除本应用SharedPreference
                DataCleanManager.cleanSharedPreference(BaseApplication.getContext());

                // 清除文件
                DataCleanManager.cleanFiles(BaseApplication.getContext());

                // Clearing preferences also removes isFirstIn, so it is written back as false
                // right after.
                SPUtils.clear(BaseApplication.getContext());
                SPUtils.put(BaseApplication.getContext(), "isFirstIn", false);
            }
        }).start();
    }

    /**
     * Rebuilds tab state after recreation. The manager still holds the fragments added earlier, so
     * the fields are refilled by tag, null for a tab never opened, before the saved tab is shown.
     * Without this, switchFragment would add a second copy of a fragment that already exists.
     */
    private void restoreFragments(Bundle savedInstanceState) {
        // Must use the same key as onSaveInstanceState.
        // A tab name saved before any tab was shown (role 1, check not answered yet) is null: the default tab
        // is shown then.
        currentTag = savedInstanceState.getString("mCurrentIndex", defaultTag);
        isSwitchingFragment = true;
        resourceFragment = (NewHomeFragment) fragmentManager.findFragmentByTag(RESOURCE_FRAGMENT_TAG);
        messageFragment = (HomeWorkNoticeFragment)fragmentManager.findFragmentByTag(MESSAGE_FRAGMENT_TAG);
        appFragment = (NewAppFragment) fragmentManager.findFragmentByTag(APP_FRAGMENT_TAG);
        mineFragment= (MineFragment)fragmentManager.findFragmentByTag(ME_FRAGMENT_TAG);

        switchFragment(currentTag);
    }

    boolean isSwitchingFragment = false;

    /**
     * Hides every tab, then shows the requested one. A tab seen before is shown again in its own
     * transaction; a tab never opened is created and added with its tag so restoreFragments can
     * find it later. An unknown name leaves everything hidden but is still stored as the current
     * tab.
     */
    private void switchFragment(String fragmentName) {
        hideAllFragments();
        switch (fragmentName) {
            case RESOURCE_FRAGMENT_TAG:
                // Resource, app and message tabs use a white status bar; the me tab instead makes
                // the status bar translucent.
                StatusBarHelper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite), getResources()
                        .getInteger(R.integer.statusBar_alpha));
                resourceMain.setSelected(true);
                if (null == resourceFragment) {
                    resourceFragment = new NewHomeFragment();
                    addFragment(R.id.fl_act_main, resourceFragment, RESOURCE_FRAGMENT_TAG);
                } else {
                    isSwitchingFragment = true;
                    getFragmentTransaction().show(resourceFragment).commit();
                    isSwitchingFragment = false;
                }

                break;

            case APP_FRAGMENT_TAG:
                StatusBarHelper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite), getResources()
                        .getInteger(R.integer.statusBar_alpha));
                appMain.setSelected(true);
                if (null == appFragment) {
                    appFragment = new NewAppFragment();
                    addFragment(R.id.fl_act_main, appFragment, APP_FRAGMENT_TAG);
                } else {
                    isSwitchingFragment = true;
                    getFragmentTransaction().show(appFragment).commit();
                    isSwitchingFragment = false;
                }
                break;
            case MESSAGE_FRAGMENT_TAG:
                StatusBarHelper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite), getResources()
                        .getInteger(R.integer.statusBar_alpha));
                messageMain.setSelected(true);
                if (null == messageFragment) {
                    messageFragment = new HomeWorkNoticeFragment();
                    addFragment(R.id.fl_act_main, messageFragment, MESSAGE_FRAGMENT_TAG);
                } else {
                    isSwitchingFragment = true;
                    getFragmentTransaction().show(messageFragment).commit();
                    isSwitchingFragment = false;
                }
                break;
            case ME_FRAGMENT_TAG:
                StatusBarHelper.setTranslucent(this, true);
                meMain.setSelected(true);
                if (null == mineFragment) {
                    mineFragment = new MineFragment();
                    addFragment(R.id.fl_act_main, mineFragment, ME_FRAGMENT_TAG);
                } else {
                    isSwitchingFragment = true;
                    getFragmentTransaction().show(mineFragment).commit();
                    isSwitchingFragment = false;
                }
                break;
            default:
                break;
        }
        // Set after every switch, including a name that matched no case.
        currentTag = fragmentName;
    }

    /**
     * Hides each fragment that exists and clears the selected state of all four tab buttons; null
     * fields are tabs not yet created and are skipped.
     */
    private void hideAllFragments() {
        if (null != resourceFragment) {
            hideFragment(resourceFragment);
        }
        if (null != appFragment) {
            hideFragment(appFragment);
        }
        if (null != messageFragment) {
            hideFragment(messageFragment);
        }
        if (null != mineFragment) {
            hideFragment(mineFragment);
        }
        resourceMain.setSelected(false);
        appMain.setSelected(false);
        messageMain.setSelected(false);
        meMain.setSelected(false);
    }

    /**
     * A click on the tab already shown is ignored, so its fragment is not hidden and shown again.
     */
    @OnClick({R.id.resource_main, R.id.app_main, R.id.message_main, R.id.me_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.resource_main:
                if (!RESOURCE_FRAGMENT_TAG.equals(currentTag)) {
                    switchFragment(RESOURCE_FRAGMENT_TAG);
                }
                break;
            case R.id.app_main:
                if (!APP_FRAGMENT_TAG.equals(currentTag)) {
                    switchFragment(APP_FRAGMENT_TAG);
                }
                break;
            case R.id.message_main:
                if (!MESSAGE_FRAGMENT_TAG.equals(currentTag)) {
                    switchFragment(MESSAGE_FRAGMENT_TAG);
                }
                break;
            case R.id.me_main:
                if (!ME_FRAGMENT_TAG.equals(currentTag)) {
                    switchFragment(ME_FRAGMENT_TAG);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key restoreFragments reads; null if no tab was shown yet.
        outState.putString("mCurrentIndex", currentTag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onNotificationClicked receives events
        // only while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != appUpdateUtil){ appUpdateUtil.cancelCheck();}
        /**取消订阅*/
        if (null != subscription && !subscription.isUnsubscribed()) {
            // Drops a pending login check so its callbacks do not switch fragments after
            // destruction.
            subscription.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onNotificationClicked(NotificationEvent event) {
        // Switches without comparing against currentTag, so the message fragment is hidden and
        // shown again even when it is already on screen.
        if (null != event) {
            switchFragment(MESSAGE_FRAGMENT_TAG);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //处理返回键
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            // Returning true skips the default Back handling, which would finish this activity;
            // the activity stays alive in the background.
            moveTaskToBack(true);//按Back键的作用相当于Home按键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs an app update check, creating the helper first if it is missing; a failure message from
     * the helper is shown as a short toast.
     */
    public void checkAppUpdate() {
        if (null == appUpdateUtil) {
            appUpdateUtil = new AppUpdateUtil(mContext);
        }
        appUpdateUtil.setOnAppUpdateFailListener(new AppUpdateUtil.OnAppUpdateFailListener() {
            @Override
            public void onUpdateFailMsg(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
        appUpdateUtil.check();
    }
}
