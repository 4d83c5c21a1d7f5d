/*
 * Gives list screens a shared structure. initView reads the user id, wires pull-to-refresh,
 * installs the adapter from createAdapter and then calls load, so anything load needs must already
 * be set by the time createAdapter returns. Subclasses supply the presenter, the adapter and load,
 * and their view callbacks hand rows to show(). Data, failure and error paths all go through
 * loadSuccess, so the loading dialog and the refresh spinner are stopped on each of them.
 */
package com.zaltaza.wisdom.social.activity;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.BasePresenter;
import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.base.model.GlobalToken;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A social screen made of a title bar and one refreshable list, loaded by one presenter.
 */
public abstract class SocialListActivity<P extends BasePresenter> extends BaseActivity<P, Object> implements BaseView, SwipeRefreshLayout.OnRefreshListener {

    protected CustomPageTitleView customTitle;
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout refreshLayout;
    protected BaseQuickAdapter adapter;
    /**
     * Read once in initView from shared preferences, empty when absent; subclasses pass it on
     * every request.
     */
    protected String userId;

    protected abstract P newPresenter();

    protected abstract BaseQuickAdapter createAdapter();

    protected abstract void load();

    @Override
    public int getLayoutRes() {
        return R.layout.social_activity_list;
    }

    @NonNull
    @Override
    protected PresenterFactory<P> getPresenterFactory() {
        return new PresenterFactory<P>() {
            @NonNull
            @Override
            public P create() {
                // Defers to the subclass hook, so each screen creates its own presenter type.
                return newPresenter();
            }
        };
    }

    @Override
    public void initView() {
        userId = (String) SPUtils.get(mContext, "userId", "");
        customTitle = findViewById(R.id.customTitle);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.refreshColor));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        initEmptyView(recyclerView);
        // The adapter is created after customTitle is found, so subclasses may set the title
        // there, and before load(), so whatever they read there is ready for the first request.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        load();
    }

    protected void setTitleText(String title) {
        ((TextView) customTitle.findViewById(R.id.title_bar_text)).setText(title);
    }

    protected String token() {
        // Turns a missing or empty token into an empty string.
        return TextUtils.isEmpty(GlobalToken.getToken()) ? "" : GlobalToken.getToken();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the subclass's load; the spinner stops in loadSuccess once a
        // callback arrives.
        load();
    }

    /**
     * Shows a loaded list, or the empty view when it has no rows.
     */
    @SuppressWarnings("unchecked")
    protected void show(List<?> rows) {
        loadSuccess();
        // A null list is replaced with an empty one, so it ends up showing the empty view.
        adapter.replaceData(rows == null ? new ArrayList() : rows);
        if (adapter.getData().isEmpty()) {
            // The empty view is set only when no rows remain.
            adapter.setEmptyView(notDataView);
        }
    }

    protected void toast(String msg) {
        ToastUtils.showShort(BaseApplication.getContext(), msg);
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog();
    }

    @Override
    public void loadSuccess() {
        dismissLoadingDialog();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void loadFail() {
        // Reuses loadSuccess to stop the dialog and spinner, then sets the error view in place of
        // the empty view.
        loadSuccess();
        adapter.setEmptyView(errorView);
    }

    @Override
    public void showError(String errorMsg) {
        // Keeps the current rows and only toasts the message.
        loadSuccess();
        toast(errorMsg);
    }
}
