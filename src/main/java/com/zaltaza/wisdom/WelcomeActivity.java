/*
 * Splash screen that waits two seconds on a single-thread scheduler, or until the screen is
 * tapped. It then opens the main screen when the stored "is_load" flag is true and the login
 * screen otherwise, and finishes itself. navigateNext shuts the scheduler down and drops the
 * pending task before navigating.
 */
package com.zaltaza.wisdom;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltaza.wisdom.base.BaseCommonActivity;
import com.zaltaza.wisdom.login.LoginActivity;
import com.zaltaza.wisdom.utils.SPUtils;
import com.ycedu.wisdom.R;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import statusbar.util.StatusBarUtil;

public class WelcomeActivity extends BaseCommonActivity {

    @BindView(R.id.ll_container)
    RelativeLayout llContainer;
    private Boolean isFirstIn;
    private Boolean isLoaded;
    private ScheduledExecutorService executor;
    private ScheduledFuture scheduledTask;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparent(this);
        isFirstIn = (Boolean) SPUtils.get(mContext, "isFirstIn", true);
        isLoaded = (Boolean) SPUtils.get(mContext, "is_load", false);
        executor = new ScheduledThreadPoolExecutor(1);
        // When the timer fires, navigateNext runs on the scheduler's worker thread, not on the
        // main thread.
        scheduledTask = executor.schedule(new Runnable() {
            @Override
            public void run() {
                navigateNext();
            }
        }, 2, TimeUnit.SECONDS);
    }

    private void navigateNext() {
        // Shutting down the single-thread executor releases its thread; navigation continues even
        // if it was already shut down.
        if (!executor.isShutdown()) {
            executor.shutdown();
        }
        scheduledTask = null;
        executor = null;
        // The null check guards the boxed Boolean before it is unboxed.
        if (isLoaded != null && isLoaded) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return here.
        finish();

    }

    @Override
    public void finish() {
        super.finish();
    }

    @OnClick(R.id.ll_container)
    public void onViewClicked() {
        // A tap moves on only while the delayed navigation is still pending and can be cancelled,
        // so neither a second tap nor a tap after the timer leads to a second navigateNext.
        if (scheduledTask != null && scheduledTask.cancel(true)) {
            navigateNext();
        }
    }
}
