/*
 * Lists the resources of one subject, named by the "subjectId" and "subjectName" extras, with
 * pull-to-refresh, load-more paging and tap-to-open. page is shared state: onRefresh resets it to
 * 1, onLoadMoreRequested increments it before load, and showResourceList hands the same number to
 * SearchResultAdapter.showPage along with the rows. On error, a load-more step is undone so the
 * next attempt asks for the same page again. Tapping a row opens ResourceDetailActivity with the
 * resource id as an int.
 */
package com.zaltaza.wisdom.resource.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.resource.model.NewResource;
import com.zaltaza.wisdom.resource.model.ResourceList;
import com.zaltaza.wisdom.resource.presenter.ResourceListPresenter;
import com.zaltaza.wisdom.resource.view.ResourceListView;
import com.zaltaza.wisdom.search.adapter.SearchResultAdapter;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题的资源列表（extra subjectId、subjectName），分页加载
 */
public class ResourceListActivity extends BaseActivity<ResourceListPresenter, ResourceListView>
        implements ResourceListView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    private TextView tvTitle;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SearchResultAdapter adapter;
    private String subjectId;
    /**
     * The page last requested, starting at 1; showResourceList and showError both read it.
     */
    private int page = 1;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_resource_list;
    }

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tv_title);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        subjectId = getIntent().getStringExtra("subjectId");
        tvTitle.setText(getIntent().getStringExtra("subjectName"));
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SearchResultAdapter(new ArrayList<NewResource>());
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        initEmptyView(recyclerView);
        adapter.setEmptyView(notDataView);
        // The first page loads through the same path as a pull-to-refresh.
        onRefresh();
    }

    @NonNull
    @Override
    protected PresenterFactory<ResourceListPresenter> getPresenterFactory() {
        return new PresenterFactory<ResourceListPresenter>() {
            @NonNull
            @Override
            public ResourceListPresenter create() {
                return new ResourceListPresenter();
            }
        };
    }

    /**
     * Uses the stored userId, or "" if none, and whatever page the caller set just before.
     */
    private void load() {
        // sortType "" 为默认排序
        mPresenter.getSubjectList((String) SPUtils.get(mContext, "userId", ""), TokenUtils.getToken(), subjectId, "", page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        load();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advancing first means a failure must step back, which showError does when page is above
        // 1.
        page++;
        load();
    }

    @Override
    public void showResourceList(ResourceList resourceList) {
        refreshLayout.setRefreshing(false);
        // A null result and null rows both become an empty list, so showPage always receives a
        // list.
        List<NewResource> rows = resourceList == null || resourceList.getRows() == null ? new ArrayList<NewResource>() : resourceList.getRows();
        adapter.showPage(page, rows);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NewResource resource = (NewResource) this.adapter.getItem(position);
        Intent intent = new Intent(mContext, ResourceDetailActivity.class);
        // intValue unboxes the id to match the int extra that ResourceDetailActivity reads with a
        // default of 0.
        intent.putExtra("resourceId", resource.getId().intValue());
        startActivity(intent);
    }

    @Override
    public void showListError(String msg) {
        showError(msg);
    }

    @Override
    public void showListMessage(String msg) {
        // Plain messages go through the error path too, so they also stop the refresh spinner and
        // roll back a load-more.
        showError(msg);
    }

    @Override
    public void showError(String errorMsg) {
        refreshLayout.setRefreshing(false);
        // For example, a load-more for page 3 fails: page goes back to 2 and the adapter marks the
        // failure, so the next load-more asks for 3 again. A failed refresh at page 1 only shows
        // the toast.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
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
