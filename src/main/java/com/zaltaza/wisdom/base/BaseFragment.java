/*
 * Ties a fragment to a presenter kept by PresenterLoader. onActivityCreated starts loader 0, and
 * the loader hands over the presenter in onLoadFinished. Each onStart attaches this fragment as
 * the view and starts the presenter, and each onStop stops and detaches it. If the presenter
 * arrives after onStart, mNeedToCallStart defers that start to onLoadFinished. initView runs once
 * per created view, right after the presenter's first start for it, and onDestroy tells the
 * presenter it is destroyed.
 */
package com.zaltaza.wisdom.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.base.loader.PresenterLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base fragment with a loader-held presenter, the twin of BaseActivity.
 */
public abstract class BaseFragment<P extends BasePresenter, V> extends Fragment implements LoaderManager.LoaderCallbacks<P> {

    protected Context mContext;
    @Nullable
    protected P mPresenter;
    /**
     * Filled only by initEmptyView; both stay null unless a subclass calls it.
     */
    protected View notDataView, errorView;
    private LoadingDialog mLoadingDialog;
    private Unbinder unbinder;
    /**
     * Set when onStart runs before the presenter is delivered; onLoadFinished then starts it.
     */
    private final AtomicBoolean mNeedToCallStart = new AtomicBoolean(false);
    /**
     * True until the first start on the current view; initView runs only then.
     */
    private boolean mFirstStart = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        managerArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter arrives through onLoadFinished once the fragment is started.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Before the first delivery there is no presenter; the flag makes onLoadFinished do this
        // start once the presenter arrives.
        if (mPresenter == null) {
            mNeedToCallStart.set(true);
        } else {
            doStart();
        }
    }

    private void doStart() {
        // The order matters. The view is attached before onStart so the presenter can call it, and
        // initView runs after onStart(true). mFirstStart is cleared last, so a later start, for
        // example after returning from another screen, passes false and skips initView.
        mPresenter.onViewAttached(this);
        mPresenter.onStart(mFirstStart);
        if (mFirstStart) {
            initView();
        }
        mFirstStart = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The mirror of doStart, run each time the fragment stops; it is skipped while no
        // presenter has arrived.
        if (mPresenter != null) {
            mPresenter.onStop();
            mPresenter.onViewDetached();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // A new view made later gets its initView again.
        mFirstStart = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the presenter together with the fragment and drops the reference; the loader
        // releases its own reference only in its onReset.
        if (mPresenter != null) {
            mPresenter.onPresenterDestroyed();
            mPresenter = null;
        }
    }

    @Override
    public final Loader<P> onCreateLoader(int id, Bundle args) {
        return new PresenterLoader<>(mContext, getPresenterFactory());
    }

    @Override
    public final void onLoadFinished(Loader<P> loader, P presenter) {
        mPresenter = presenter;
        // compareAndSet tests and clears the flag in one step, so a deferred start runs at most
        // once, even if the loader delivers again on a later start.
        if (mNeedToCallStart.compareAndSet(true, false)) {
            doStart();
        }
    }

    @Override
    public final void onLoaderReset(Loader<P> loader) {
        // After a reset, the next onStart defers again until a new presenter is delivered.
        mPresenter = null;
    }

    /**
     * Inflates the empty and the error view for the list's adapter; both stay unattached.
     */
    protected void initEmptyView(RecyclerView recyclerView) {
        // Both views use the same layout. They are inflated against the list's parent only to get
        // layout params and are not added to it.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_view, (ViewGroup) recyclerView.getParent(), false);
        errorView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_view, (ViewGroup) recyclerView.getParent(), false);
    }

    public void showLoadingDialog() {
        // Any dialog still open is closed first, so only one is ever tracked.
        if (mLoadingDialog != null) {
            mLoadingDialog.close();
            mLoadingDialog = null;
        }
        mLoadingDialog = new LoadingDialog(mContext);
        mLoadingDialog.closeSuccessAnim().closeFailedAnim()
                .setInterceptBack(false).show();
    }

    public void dismissLoadingDialog() {
        // Closes the dialog but keeps the reference; a later showLoadingDialog closes it once more
        // before replacing it.
        if (mLoadingDialog != null) {
            mLoadingDialog.close();
        }
    }

    public abstract int getLayoutRes();

    protected abstract void initView();

    /**
     * Reads the fragment's arguments; runs in onCreate, before the view exists.
     */
    protected abstract void managerArguments();

    @NonNull
    protected abstract PresenterFactory<P> getPresenterFactory();
}
