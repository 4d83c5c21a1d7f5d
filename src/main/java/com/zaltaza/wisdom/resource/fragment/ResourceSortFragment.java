/*
 * Shows a paged list of resources for the grade and course saved in preferences. It reloads from
 * page one on pull to refresh and on every FilterEvent posted to the default EventBus. One page
 * counter drives every request: refresh sets it to 1, load more increments it, and a failed load
 * more steps it back. Replies go to SearchResultAdapter.showPage with that counter. Tapping a row
 * opens ResourceDetailActivity for the resource id.
 */
package com.zaltaza.wisdom.resource.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseFragment;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.resource.activity.ResourceDetailActivity;
import com.zaltaza.wisdom.resource.model.FilterEvent;
import com.zaltaza.wisdom.resource.model.NewResource;
import com.zaltaza.wisdom.resource.model.ResourceSortBean;
import com.zaltaza.wisdom.resource.presenter.ResSortMemberPresenter;
import com.zaltaza.wisdom.resource.view.ResSortMemberView;
import com.zaltaza.wisdom.search.adapter.SearchResultAdapter;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 资源平台"资源"页：所选年级、学科的资源，分页加载
 */
public class ResourceSortFragment extends BaseFragment<ResSortMemberPresenter, ResSortMemberView>
        implements ResSortMemberView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SearchResultAdapter adapter;
    /**
     * Page number of the request in flight or last loaded, starting at 1. showSortMembers and
     * showError both read it to tell a first page from a later one.
     */
    private int page = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate means an event can arrive before initView has built the adapter,
        // which is why onFilterChange checks for null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void managerArguments() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_resource_list;
    }

    @Override
    protected void initView() {
        // The views are found through getView(), so initView must run after the fragment's view
        // exists.
        refreshLayout = getView().findViewById(R.id.refreshLayout);
        recyclerView = getView().findViewById(R.id.recyclerView);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SearchResultAdapter(new ArrayList<NewResource>());
        adapter.setOnItemClickListener(this);
        // Load more is tied to this RecyclerView; the adapter calls onLoadMoreRequested as the
        // user nears the end of the list.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        initEmptyView(recyclerView);
        // notDataView is set up by initEmptyView, so that call has to come first.
        adapter.setEmptyView(notDataView);
        onRefresh();
    }

    @NonNull
    @Override
    protected PresenterFactory<ResSortMemberPresenter> getPresenterFactory() {
        return new PresenterFactory<ResSortMemberPresenter>() {
            @NonNull
            @Override
            public ResSortMemberPresenter create() {
                return new ResSortMemberPresenter();
            }
        };
    }

    private void load() {
        // The grade and course ids are read from preferences on every call. A selection saved
        // before a FilterEvent is therefore used by the refresh that event triggers.
        mPresenter.getResourceInfo((String) SPUtils.get(mContext, "userId", ""), TokenUtils.getToken(),
                (String) SPUtils.get(mContext, "gradeId", ""), (String) SPUtils.get(mContext, "courseId", ""), "", page);
    }

    @Override
    public void onRefresh() {
        // The counter is reset before loading, so the reply reaches showPage as page 1.
        page = 1;
        load();
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter goes up before the request and showError lowers it on failure. For example,
        // with page 2 shown, load more sets 3; if that fails it goes back to 2, and the next load
        // more asks for 3 again.
        page++;
        load();
    }

    @Subscribe
    public void onFilterChange(FilterEvent event) {
        // Events that arrive before initView are dropped; initView runs its own refresh anyway.
        if (mPresenter != null && adapter != null) {
            onRefresh();
        }
    }

    @Override
    public void showSortMembers(ResourceSortBean bean) {
        refreshLayout.setRefreshing(false);
        // A null bean or null rows becomes an empty list, which showPage receives like any other
        // page.
        List<NewResource> rows = bean == null || bean.getRows() == null ? new ArrayList<NewResource>() : bean.getRows();
        adapter.showPage(page, rows);
    }

    @Override
    public void showSortError(String msg) {
        // The error and the message callbacks both run through showError, so a server message also
        // rolls back a load more.
        showError(msg);
    }

    @Override
    public void showSortMessage(String msg) {
        showError(msg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NewResource resource = (NewResource) this.adapter.getItem(position);
        if (resource != null) {
            Intent intent = new Intent(mContext, ResourceDetailActivity.class);
            // The detail screen receives the id as an int under "resourceId".
            intent.putExtra("resourceId", resource.getId().intValue());
            startActivity(intent);
        }
    }

    @Override
    public void showError(String errorMsg) {
        refreshLayout.setRefreshing(false);
        // Only a failed later page is rolled back and marked as a failed load more. A failed first
        // page leaves the counter at 1 and only stops the spinner.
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
