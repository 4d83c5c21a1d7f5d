/*
 * Keeps a process-wide stack of open activities and uses it to finish one, some or all of them. It
 * also drives the logout and forced re-login flows: a confirmation dialog triggers a background
 * wipe of caches, databases, preferences and files, closes activities, and then opens the login or
 * main screen. The singleton instance and the static stack are shared by all callers. addActivity
 * must run before the other stack methods, because the stack is only created there.
 */
package com.zaltaza.wisdom.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zaltaza.wisdom.MainActivity;
import com.zaltaza.wisdom.db.DbConfig;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.login.LoginActivity;
import com.zaltaza.wisdom.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.Stack;

import org.xutils.x;
import org.xutils.ex.DbException;

/**
 * Activity管理工具类
 */
public class AppManager {
    /**
     * Ordered by insertion with the newest last. It is static, so it is shared independently of
     * the singleton instance.
     */
    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {

    }

    /**
     * 获取单例
     */
    public static AppManager getAppManager() {
        // Created on the first call and reused afterwards. Because the constructor is private,
        // this is the only way to obtain an instance.
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到栈中
     */
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * 获取栈顶Activity（最后压入的Activity）
     */
    public Activity currentActivity() {
        // lastElement throws NoSuchElementException when the stack is empty.
        Activity activity = activityStack.lastElement();
        return activity;
    }

    /**
     * 结束栈顶activity
     */
    public void finishActivity() {
        Activity activity = activityStack.lastElement();
        finishActivity(activity);
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        // Null or unregistered activities are ignored. Removing the activity before finishing it
        // means later lookups no longer find it.
        if (activity != null && activityStack.contains(activity)) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy because finishActivity removes entries from activityStack, which
        // would break iteration over the stack itself. Matching is by exact class, so subclasses
        // are kept.
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束除了指定Activity外所有的Activity
     */
    public void finishActivityExc(Class<?> cls) {
        // Uses the same copy-based loop and keeps every instance of cls. For example, with stack
        // [Main, A, B] and cls Main, A and B are finished and only Main remains.
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            if (!activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束所有的Activity
     */
    public void finishAllActivity() {
        // Nothing is removed inside the loop, so the size captured at the start stays valid. The
        // single clear afterwards empties the stack.
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 退出平台
     */
    public void userExit(final Context context) {
        try {
            final ConfirmDialog dialog = new ConfirmDialog(context,
                    "提示", "取消", "确定", "确定退出登陆", false);
            dialog.setTitleShow(false);
            dialog.show();
            dialog.setBtn2ClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        // cleanAppData returns at once and wipes data on a background thread, so
                        // the rest of this handler runs before the wipe finishes.
                        cleanAppData();
                        SPUtils.put(context, "isFirstIn", false);
                        finishAllActivity();
                        Intent intent = new Intent(BaseApplication.getContext(), LoginActivity.class);
                        // The activity is started from the application context rather than from an
                        // activity, which Android only allows with FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        BaseApplication.getContext().startActivity(intent);
                        dialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    public void cleanAppData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DataCleanManager.cleanInternalCache(BaseApplication.getContext());
                DataCleanManager.cleanExternalCache(BaseApplication.getContext());
                DataCleanManager.cleanDatabases(BaseApplication.getContext());
                DataCleanManager.cleanSharedPreference(BaseApplication.getContext());
                DataCleanManager.cleanFiles(BaseApplication.getContext());
                SPUtils.clear(BaseApplication.getContext());
                // Sets isFirstIn again after SPUtils.clear, so the flag ends up false even though
                // userExit wrote it before this thread ran.
                SPUtils.put(BaseApplication.getContext(), "isFirstIn", false);
                try {
                    // Drops the xUtils database built from DbConfig as the last step. A
                    // DbException is only printed, and the earlier cleanup stays in place.
                    x.getDb(DbConfig.getConfig()).dropDb();
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Offers two ways out after the account is signed in elsewhere. Both wipe data with
     * cleanAppData before navigating.
     */
    public void userKickedOut(final Activity activity) {
        final ConfirmDialog dialog = new ConfirmDialog(activity,
                "提示", "取消", "重新登录", "您的账户已在别的地方登录，请重新登陆", true);
        dialog.setTitleShow(false);
        dialog.show();
        dialog.setBtn1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First button: wipes data and finishes every tracked activity, including the one
                // passed in, then still uses that activity to start MainActivity.
                cleanAppData();
                finishAllActivity();
                activity.startActivity(new Intent(activity, MainActivity.class));
            }
        });
        dialog.setBtn2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Waits 500 ms on the thread that delivers the click before cleaning up.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                cleanAppData();
                // Keeps any MainActivity instances open and finishes the rest, then opens
                // LoginActivity on top of them.
                finishActivityExc(MainActivity.class);
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
        });
    }
}
