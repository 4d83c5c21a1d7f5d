/*
 * Provides an activity base without a presenter. onCreate finishes at once for an intent brought
 * to front; otherwise it forces portrait, sets the layout and status bar, binds views, registers
 * with ActivityCollector and calls initView with the saved state. The class also supplies loading
 * dialog, empty view, back handling, keyboard hiding and fragment transaction helpers, and it
 * reports resume and pause to Umeng analytics. Subclasses supply getLayoutRes and initView.
 */
package com.zaltaza.wisdom.base;

import statusbar.helper.StatusBarHelper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.zaltaza.wisdom.utils.ActivityCollector;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.ycedu.wisdom.R;

/***
 * 基类activity
 */
public abstract class BaseCommonActivity extends FragmentActivity {

    /**
     * Set in onCreate before initView and cleared in onDestroy; the dialog and empty-view helpers
     * inflate from it.
     */
    protected Context mContext;
    private FragmentManager fragmentManager;
    /**
     * Private here, so subclasses reach the dialog only through the show and dismiss methods.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Both are filled by initEmptyView and are null until then.
     */
    protected View notDataView, errorView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skips all setup for an instance whose intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, so
        // initView never runs for it.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getLayoutRes());
        StatusBarHelper.setColor(this, ContextCompat.getColor(this, R.color.colorWhite), getResources().getInteger(R.integer.statusBar_alpha));
        // Binding runs after setContentView and before initView, so bound fields are ready when
        // initView uses them.
        ButterKnife.bind(this);
        mContext = this;

        ActivityCollector.addActivity(this, getClass());

        // Runs before the Umeng configuration below and receives the state passed to onCreate,
        // which is null on a fresh start.
        initView(savedInstanceState);

        //友盟统计配置
        UMConfigure.setLogEnabled(true);
        UMConfigure.setEncryptEnabled(true);

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears mContext after the platform teardown, so helpers that use it must not run
        // afterwards.
        mContext = null;
        ActivityCollector.removeActivity(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        overridePendingTransition(0, 0); // 取消Activity之间的过渡动画
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }


    public FragmentManager getBaseFragmentManager() {
        // Looked up on the first call and cached for later calls.
        if (null == fragmentManager) {
            fragmentManager = getSupportFragmentManager();
        }
        return fragmentManager;
    }

    public FragmentTransaction getFragmentTransaction() {
        return getBaseFragmentManager().beginTransaction();
    }

    public void replaceFragment(int layoutId, BaseFragment fragment) {
        replaceFragment(layoutId, fragment, false);
    }

    public void replaceFragment(int layoutId, BaseCommonFragment fragment) {
        replaceFragment(layoutId, fragment, false);
    }

    /**
     * Recorded under a null back stack name; with addToBackStack false, back cannot pop this
     * replacement.
     */
    public void replaceFragment(int layoutId, BaseFragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getFragmentTransaction();
        transaction.replace(layoutId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public void replaceFragment(int layoutId, BaseCommonFragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getFragmentTransaction();
        transaction.replace(layoutId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }


    public void addFragment(int layoutId, Fragment fragment) {
        FragmentTransaction transaction = getFragmentTransaction();
        transaction.add(layoutId, fragment);
        transaction.commit();
    }

    /**
     * The tag lets the fragment manager find this fragment later.
     */
    public void addFragment(int layoutId, Fragment fragment, String tag) {
        FragmentTransaction transaction = getFragmentTransaction();
        transaction.add(layoutId, fragment, tag);
        transaction.commit();
    }

    public void removeFragment(Fragment fragment) {
        FragmentTransaction transaction = getFragmentTransaction();
        transaction.remove(fragment);
        transaction.commit();
    }

    /**
     * 恢复Fragment
     */
    public void showFragment(Fragment fragment) {
        Logger.d("状态显示");
        // Commits only for a hidden fragment, so showing a visible one does nothing beyond the
        // log.
        if (fragment.isHidden()) {
            Logger.d("恢复状态Fragment");
            FragmentTransaction transaction = getFragmentTransaction();
            transaction.show(fragment);
            transaction.commit();
        }
    }

    /**
     * 挂起Fragment
     */
    public void hideFragment(Fragment fragment) {
        // Commits only for a visible fragment, so hiding a hidden one does nothing.
        if (!fragment.isHidden()) {
            FragmentTransaction transaction = getFragmentTransaction();
            transaction.hide(fragment);
            transaction.commit();
        }
    }

    public abstract int getLayoutRes();

    /**
     * Called from onCreate once each setup completes, after binding and with mContext already set.
     */
    public abstract void initView(Bundle savedInstanceState);

    /**
     * 设置内容有无数据 显示不同的内容
     * 以及加载错误的内容
     */
    protected void initEmptyView(RecyclerView recyclerView) {
        // Two inflations of the same layout give separate views for the empty state and the error
        // state. The cast requires the RecyclerView to sit in a ViewGroup, and attachToRoot false
        // keeps the views unattached.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_view, (ViewGroup) recyclerView.getParent(), false);
        errorView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_view, (ViewGroup) recyclerView.getParent(), false);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when BackHandlerHelper does not handle the press.
        if (!BackHandlerHelper.handleBackPress(this)) {
            super.onBackPressed();
        }
    }


    /**
     * Closes any previous dialog before creating a new one and passes false to setInterceptBack;
     * the boolean overload passes its flag instead.
     */
    public void showLoadingDialog() {

        if (mLoadingDialog != null) {
            mLoadingDialog.close();
            mLoadingDialog = null;
        }

        mLoadingDialog = new LoadingDialog(mContext);
        mLoadingDialog.closeSuccessAnim().closeFailedAnim()
                .setInterceptBack(false).show();
    }

    public void showLoadingDialog(boolean flag) {

        if (mLoadingDialog != null) {
            mLoadingDialog.close();
            mLoadingDialog = null;
        }

        mLoadingDialog = new LoadingDialog(mContext);
        mLoadingDialog.closeSuccessAnim().closeFailedAnim()
                .setInterceptBack(flag);
        mLoadingDialog.show();
    }

    /**
     * Closes the dialog without clearing the reference; the next show call closes it again before
     * replacing it.
     */
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.close();
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While any view has focus, a touch that reaches the activity hides the keyboard and
        // returns that call's result instead of the default handling.
        if (getCurrentFocus() != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

}
