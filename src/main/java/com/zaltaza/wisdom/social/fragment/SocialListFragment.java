/*
 * Base for the social list tabs: subclasses supply a presenter, an adapter and a load call, and
 * this class wires the RecyclerView, pull-to-refresh, and the empty and error views around them.
 * initView reads the stored userId, sets up the views, creates the adapter and calls load, and a
 * refresh calls load again. Presenter callbacks pass rows to show, or errors to showError and
 * loadFail; each of these first closes the loading dialog and stops the refresh spinner.
 */
package com.zaltaza.wisdom.social.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseFragment;
import com.zaltaza.wisdom.base.BasePresenter;
import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.base.model.GlobalToken;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab of the person space or the space home: one refreshable list about the user or space whose
 * id comes in the argument "id".
 */
public abstract class SocialListFragment<P extends BasePresenter> extends BaseFragment<P, Object> implements BaseView, SwipeRefreshLayout.OnRefreshListener {

    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout refreshLayout;
    protected BaseQuickAdapter adapter;
    protected String userId;
    /**
     * The "id" argument: a user id or a space id, depending on the subclass.
     */
    protected String id;

    protected abstract P newPresenter();

    protected abstract BaseQuickAdapter createAdapter();

    protected abstract void load();

    /**
     * Stores the id under the key that managerArguments reads back; for example, withId(new
     * ClassGroupFragment(), spaceId).
     */
    public static <F extends SocialListFragment> F withId(F fragment, String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void managerArguments() {
        // Without arguments, id stays null and is sent that way by the subclass's load.
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.social_fragment_list;
    }

    @NonNull
    @Override
    protected PresenterFactory<P> getPresenterFactory() {
        return new PresenterFactory<P>() {
            @NonNull
            @Override
            public P create() {
                return newPresenter();
            }
        };
    }

    @Override
    protected void initView() {
        // Read before load so every request carries it; it is an empty string when nothing is
        // stored.
        userId = (String) SPUtils.get(mContext, "userId", "");
        recyclerView = getView().findViewById(R.id.recyclerView);
        refreshLayout = getView().findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.refreshColor));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        initEmptyView(recyclerView);
        // createAdapter runs after the views are found, so subclasses can use recyclerView and
        // mContext in it. It runs before load, whose callbacks write into adapter.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        load();
    }

    protected String token() {
        // Turns a null or empty global token into "", so requests always get a non-null string.
        return TextUtils.isEmpty(GlobalToken.getToken()) ? "" : GlobalToken.getToken();
    }

    @Override
    public void onRefresh() {
        load();
    }

    @SuppressWarnings("unchecked")
    protected void show(List<?> rows) {
        loadSuccess();
        // A null list becomes an empty one. When no rows remain, notDataView is set as the empty
        // view instead of showing a blank list.
        adapter.replaceData(rows == null ? new ArrayList() : rows);
        if (adapter.getData().isEmpty()) {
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
        // Stops the dialog and spinner as a success would, then shows errorView in place of the
        // rows.
        loadSuccess();
        adapter.setEmptyView(errorView);
    }

    @Override
    public void showError(String errorMsg) {
        loadSuccess();
        // The error is shown as a toast, and the current rows stay on screen.
        toast(errorMsg);
    }
}
