/*
 * Parent-class list that loads in two stages. First it asks whether the module is open for this
 * user; only a state of 1 enables pull-to-refresh and loads page 1. Pages of 10 come back through
 * showClassList, which replaces the data on page 1 and appends it on later pages. Load-more stays
 * enabled while fewer rows are shown than the server's total.
 */
package com.zaltaza.wisdom.application.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.application.adapter.ParentClassAdapter;
import com.zaltaza.wisdom.application.model.ParentClassEntity;
import com.zaltaza.wisdom.application.presenter.ParentClassPresenter;
import com.zaltaza.wisdom.application.view.ParentClassView;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

import java.util.ArrayList;

/**
 * 家长课堂 list: shown only when getStatus says the module is open for the user; pages of 10,
 * a tap opens the class (extra "trainId").
 */
public class ParentClassActivity extends BaseActivity<ParentClassPresenter, ParentClassView> implements ParentClassView,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * The page size sent with each request; it also sets how many rows each load-more adds.
     */
    private static final int PAGE_SIZE = 10;

    private SwipeRefreshLayout refreshLayout;
    private ParentClassAdapter adapter;
    private String userId;
    /**
     * The last page requested. showClassList and showClassListError read it to choose between
     * replacing and appending, and between the error view and load-more failure.
     */
    private int page = 1;

    @NonNull
    @Override
    protected PresenterFactory<ParentClassPresenter> getPresenterFactory() {
        return new PresenterFactory<ParentClassPresenter>() {
            @NonNull
            @Override
            public ParentClassPresenter create() {
                return new ParentClassPresenter();
            }
        };
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_app_parent_class;
    }

    @Override
    public void initView() {
        userId = (String) SPUtils.get(mContext, "userId", "");
        CustomPageTitleView customTitle = findViewById(R.id.customTitle);
        customTitle.setOnLeftClickListener(new CustomPageTitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        refreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh stays off until showPageState confirms the module is open, so no list
        // request can go out before then.
        refreshLayout.setEnabled(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPage(1);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ParentClassAdapter(new ArrayList<ParentClassEntity.RowsBean>());
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        initEmptyView(recyclerView);
        // Only the state is asked for here; the list request waits for showPageState.
        mPresenter.getParentClassState(userId, TokenUtils.getToken(), "", 0);
    }

    private void loadPage(int page) {
        // The page is stored before the request, so the result callbacks know which page they are
        // handling.
        this.page = page;
        mPresenter.getParentClassList(userId, TokenUtils.getToken(), page, PAGE_SIZE);
    }

    @Override
    public void showPageState(int state) {
        // Any state other than 1 leaves the list empty and shows the no-data view with a toast.
        if (state == 1) {
            refreshLayout.setEnabled(true);
            loadPage(1);
        } else {
            ToastUtils.showShort(BaseApplication.getContext(), "家长课堂暂未开放");
            adapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void showSignUpMessage(String msg) {
        ToastUtils.showShort(BaseApplication.getContext(), msg);
        adapter.setEmptyView(errorView);
    }

    @Override
    public void showClassList(ParentClassEntity entity) {
        refreshLayout.setRefreshing(false);
        // Page 1 (first load or pull-to-refresh) replaces everything; later pages add to the end.
        if (page == 1) {
            adapter.replaceData(entity.getRows());
        } else {
            adapter.addData(entity.getRows());
        }
        adapter.loadMoreComplete();
        // With a total of 23, pages 1 and 2 leave 10 and then 20 rows shown, so load-more stays
        // on; page 3 brings the count to 23 and turns it off.
        adapter.setEnableLoadMore(adapter.getData().size() < entity.getTotal());
        if (adapter.getData().isEmpty()) {
            adapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void showClassListError(String msg) {
        refreshLayout.setRefreshing(false);
        ToastUtils.showShort(BaseApplication.getContext(), msg);
        // A failed first page shows the error view. A failed later page marks load-more as failed
        // and keeps the rows already shown.
        if (page == 1) {
            adapter.setEmptyView(errorView);
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Each load-more asks for the page after the last one requested.
        loadPage(page + 1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(mContext, ParentClassDetailActivity.class);
        // Passes the row's id, which the detail screen reads as "trainId".
        intent.putExtra("trainId", this.adapter.getItem(position).getId());
        startActivity(intent);
    }

    /**
     * ParentClassView is shared with ParentClassDetailActivity. These detail and sign-up callbacks
     * belong to that screen and do nothing here.
     */
    @Override
    public void showClassDetail(ParentClassEntity.RowsBean rowsBean) {
    }

    @Override
    public void showDetailError(String msg) {
    }

    @Override
    public void showClassState(String msg) {
    }

    @Override
    public void showSignUpState(int state) {
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(BaseApplication.getContext(), errorMsg);
    }

    @Override
    public void loadFail() {
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void loadSuccess() {
    }
}
