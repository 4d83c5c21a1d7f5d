/*
 * Serves as an abstract activity base that gets its presenter through a loader, attaches that
 * presenter to the activity between start and stop, and offers shared helpers for loading dialogs,
 * empty and error views and fragment transactions. onCreate sets up the window, layout, view
 * binding and status bar, then starts loader 0, whose PresenterLoader builds the presenter from
 * getPresenterFactory(). The presenter may arrive after onStart, so mNeedToCallStart holds doStart
 * back until onLoadFinished delivers it. mFirstStart makes initView run only on the first start.
 * Subclasses supply getLayoutRes, initView and getPresenterFactory.
 */
package com.zaltaza.wisdom.base;

import statusbar.helper.StatusBarHelper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.base.loader.PresenterLoader;
import com.zaltaza.wisdom.utils.ActivityCollector;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.ycedu.wisdom.R;

import java.util.concurrent.atomic.AtomicBoolean;

/***
 * 基类activity
 */
public abstract class BaseActivity<P extends BasePresenter, V> extends FragmentActivity implements LoaderManager.LoaderCallbacks<P> {

    /**
     * Set to this activity in onCreate and cleared in onDestroy; the dialog and empty-view helpers
     * inflate from it, so they must run between those two calls.
     */
    protected Context mContext;
    /**
     * Filled by getBaseFragmentManager on its first call and reused afterwards.
     */
    private FragmentManager fragmentManager;
    /**
     * Null until onLoadFinished delivers the presenter, and null again after onLoaderReset or
     * onDestroy; doStart is only reached once it is set.
     */
    @Nullable
    protected P mPresenter;
    /**
     * Holds the most recently shown dialog: each show call closes and replaces it, while dismiss
     * closes it but keeps the reference.
     */
    protected LoadingDialog mLoadingDialog;
    /**
     * Set in onStart when the presenter has not arrived yet; onLoadFinished clears it with
     * compareAndSet, so the deferred doStart runs once for that missed start.
     */
    private final AtomicBoolean mNeedToCallStart = new AtomicBoolean(false);
    /**
     * True until the first doStart, so the presenter's onStart receives true once and initView
     * runs once.
     */
    private boolean mFirstStart = true;
    /**
     * Both are created by initEmptyView and are null before it runs.
     */
    protected View notDataView, errorView;
    protected OnEmptyClickLListener onEmptyClickLListener;
    protected OnErrorClickListener onErrorClickListener;

    /**
     * Requires initEmptyView to have run first, because the click listener goes straight onto
     * notDataView; the click handler calls the listener passed here.
     */
    public void setOnEmptyClickLListener(OnEmptyClickLListener onEmptyClickLListener) {
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptyClickLListener.onEmptyClick();
            }
        });
    }

    /**
     * Requires initEmptyView to have run first, because the click listener goes straight onto
     * errorView; the click handler calls the listener passed here.
     */
    public void setOnErrorClickListener(OnErrorClickListener onErrorClickListener) {
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onErrorClickListener.onErrorClick();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //去除 actionbar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        // When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity finishes and
        // returns at once, so no layout, binding, loader or collector registration happens for
        // that instance.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // The window feature request above has to come before this call, because Android rejects
        // feature requests once content has been set.
        setContentView(getLayoutRes());
        // Binding after setContentView lets ButterKnife find the subclass's views in the inflated
        // layout.
        ButterKnife.bind(this);
        // Colors the status bar with the white color resource and the alpha read from the
        // statusBar_alpha integer resource.
        StatusBarHelper.setColor(this, ContextCompat.getColor(this, R.color.colorWhite), getResources().getInteger(R.integer.statusBar_alpha));

        mContext = this;

        // Uses loader id 0 with no arguments. initLoader reuses an existing loader with that id if
        // the loader manager still has one; otherwise it calls onCreateLoader.
        getSupportLoaderManager().initLoader(0, null, this).startLoading();

        // Paired with removeActivity in onDestroy.
        ActivityCollector.addActivity(this, getClass());

        //友盟统计配置
        UMConfigure.setLogEnabled(true);
        UMConfigure.setEncryptEnabled(true);

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // If the loader has not delivered the presenter yet, only the flag is set and
        // onLoadFinished runs doStart later; once the presenter is present, doStart runs here
        // directly on each start.
        if (mPresenter == null) {
            mNeedToCallStart.set(true);
        } else {
            doStart();

        }
    }

    /**
     * Attaches the view before calling the presenter's onStart so the presenter can use it, and
     * passes whether this is the first start. initView runs only on that first start; clearing
     * mFirstStart afterwards makes every restart skip it.
     */
    private void doStart() {
        mPresenter.onViewAttached(this);
        mPresenter.onStart(mFirstStart);
        if (mFirstStart) {
            initView();
        }
        mFirstStart = false;
    }

    @Override
    protected void onStop() {
        // Stops the presenter and then detaches the view, the reverse of the order in doStart.
        super.onStop();
        if (mPresenter != null) {
            mPresenter.onStop();
            mPresenter.onViewDetached();
        }
    }

    @Override
    public final Loader<P> onCreateLoader(int id, Bundle args) {
        return new PresenterLoader<>(this, getPresenterFactory());
    }

    @Override
    public final void onLoadFinished(Loader<P> loader, P presenter) {
        mPresenter = presenter;
        if (mNeedToCallStart.compareAndSet(true, false)) {
            doStart();
        }
    }

    @Override
    public final void onLoaderReset(Loader<P> loader) {
        mPresenter = null;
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter it is destroyed and drops it, then clears mContext and unregisters
        // from ActivityCollector; helpers that use mContext must not run after this.
        if (mPresenter != null) {
            mPresenter.onPresenterDestroyed();
            mPresenter = null;
        }
        mContext = null;
        ActivityCollector.removeActivity(this);
    }

    /**
     * 设置内容有无数据 显示不同的内容
     * 以及加载错误的内容
     */
    protected void initEmptyView(RecyclerView recyclerView) {
        // Inflates the same empty layout twice, giving separate instances for the no-data state
        // and the error state. Passing the RecyclerView's parent with attachToRoot false gives the
        // views layout params without adding them, and the cast requires that parent to be a
        // ViewGroup.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_view, (ViewGroup) recyclerView.getParent(), false);
        errorView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_view, (ViewGroup) recyclerView.getParent(), false);
    }

    /**
     * Layout inflated in onCreate; ButterKnife binds the views in it.
     */
    public abstract int getLayoutRes();

    /**
     * Runs only on the first doStart, after the presenter is attached and started.
     */
    public abstract void initView();

    /**
     * Called from onCreateLoader each time a new loader is created, and must not return null.
     */
    @NonNull
    protected abstract PresenterFactory<P> getPresenterFactory();


    /**
     * Closes any previous dialog before building a new one, so at most one dialog is referenced at
     * a time; this version always passes false to setInterceptBack.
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

    /**
     * Same steps as the no-argument version, but passes flag to setInterceptBack.
     */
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
     * Closes the current dialog, if there is one, but keeps the reference; the next show call
     * closes it again before replacing it.
     */
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.close();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back behavior runs only when BackHandlerHelper.handleBackPress returns false
        // for this activity.
        if (!BackHandlerHelper.handleBackPress(this)) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While any view has focus, a touch that reaches the activity hides the soft keyboard and
        // returns hideSoftInputFromWindow's result instead of the default handling; with no
        // focused view, the default handling runs.
        if (getCurrentFocus() != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    //******************************Fragment相关操作*******************************************//
    public FragmentManager getBaseFragmentManager() {
        // Looks up the support fragment manager on the first call and returns the cached one
        // afterwards.
        if (null == fragmentManager) {
            fragmentManager = getSupportFragmentManager();
        }
        return fragmentManager;
    }

    /**
     * Each call begins a new transaction, and the helpers below commit each one right away.
     */
    public FragmentTransaction getFragmentTransaction() {
        return getBaseFragmentManager().beginTransaction();
    }

    /**
     * Replaces the fragment without adding the change to the back stack.
     */
    public void replaceFragment(int layoutId, BaseFragment fragment) {
        replaceFragment(layoutId, fragment, false);
    }

    public void replaceFragment(int layoutId, BaseCommonFragment fragment) {
        replaceFragment(layoutId, fragment, false);
    }

    /**
     * When addToBackStack is true, the transaction is recorded under a null name so that back pops
     * this replacement; commit schedules the change rather than applying it at once.
     */
    public void replaceFragment(int layoutId, BaseFragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getFragmentTransaction();
        transaction.replace(layoutId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * Same steps as the BaseFragment overload, for BaseCommonFragment arguments.
     */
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
        // Commits only when the fragment is hidden, so showing a visible fragment creates no
        // transaction and only logs.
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
        // Commits only when the fragment is visible, so hiding a hidden fragment does nothing.
        if (!fragment.isHidden()) {
            FragmentTransaction transaction = getFragmentTransaction();
            transaction.hide(fragment);
            transaction.commit();
        }
    }

    // ------------------------------ 点击事件 ------------------------------//

    public interface OnEmptyClickLListener {
        /**
         * Called when the no-data view is clicked, once setOnEmptyClickLListener has wired it.
         */
        void onEmptyClick();
    }

    public interface OnErrorClickListener {
        /**
         * Called when the error view is clicked, once setOnErrorClickListener has wired it.
         */
        void onErrorClick();
    }

}
