/*
 * Shows paged search results for the key passed in the intent, with a sort order chosen from a
 * drop-down filter window. Refresh, load more and a sort change all call the presenter with the
 * current page and sortType, and a sort change restarts at page 1. Results go to
 * SearchResultAdapter.showPage with that page number, and a failed later page rolls the counter
 * back. Tapping a result fetches a preview URL, which then opens BackWebActivity.
 */
package com.zaltaza.wisdom.search.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.application.activity.BackWebActivity;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.resource.model.NewResource;
import com.zaltaza.wisdom.search.adapter.SearchResultAdapter;
import com.zaltaza.wisdom.search.model.SearchResultInfo;
import com.zaltaza.wisdom.search.presenter.SearchResultPresenter;
import com.zaltaza.wisdom.search.utils.FilterPopupWindow;
import com.zaltaza.wisdom.search.view.SearchResultView;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果（extra key）：排序筛选、分页加载，点击预览
 */
public class SearchResultActivity extends BaseActivity<SearchResultPresenter, SearchResultView>
        implements SearchResultView, RadioGroup.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private SwipeRefreshLayout refreshLayout;
    private SearchResultAdapter adapter;
    private FilterPopupWindow filterWindow;
    private String userId;
    /**
     * The search text comes from the "key" extra. getStringExtra gives null when the extra is
     * absent, and the value is sent unchanged with every request.
     */
    private String key;
    /**
     * Page of the request in flight or last loaded. showSearchResult and showSearchError read it
     * to tell a first page from a later one.
     */
    private int page = 1;
    /*0 综合，1 最新，2 最热*/
    private int sortType;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initView() {
        userId = (String) SPUtils.get(mContext, "userId", "");
        key = getIntent().getStringExtra("key");
        ((TextView) findViewById(R.id.tv_key)).setText(key);
        findViewById(R.id.tv_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter window is created on the first tap and reused on later taps.
                if (filterWindow == null) {
                    filterWindow = new FilterPopupWindow(SearchResultActivity.this);
                }
                // onCheckedChanged calls dismiss on this field directly, so sort changes are
                // expected only after the window has been created here.
                filterWindow.showAsDropDown(v);
            }
        });
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SearchResultAdapter(new ArrayList<NewResource>());
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        initEmptyView(recyclerView);
        adapter.setEmptyView(notDataView);
        // The first search runs as soon as the list is ready, as if the user had pulled to
        // refresh.
        onRefresh();
    }

    @NonNull
    @Override
    protected PresenterFactory<SearchResultPresenter> getPresenterFactory() {
        return new PresenterFactory<SearchResultPresenter>() {
            @NonNull
            @Override
            public SearchResultPresenter create() {
                return new SearchResultPresenter();
            }
        };
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Every refresh restarts at page 1 and sends the current sortType.
        mPresenter.getSearchResultInfo(TokenUtils.getToken(), userId, key, page, sortType);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter goes up before the request and showSearchError lowers it on failure, so a
        // retry asks for the same page.
        page++;
        mPresenter.getSearchResultInfo(TokenUtils.getToken(), userId, key, page, sortType);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button to a sort code: rb_newest gives 1, rb_hottest gives 2 and any
        // other id gives 0. For example, checking rb_hottest sets 2 and reloads page 1 in that
        // order.
        sortType = checkedId == R.id.rb_newest ? 1 : checkedId == R.id.rb_hottest ? 2 : 0;
        filterWindow.dismiss();
        onRefresh();
    }

    @Override
    public void showSearchResult(SearchResultInfo info) {
        refreshLayout.setRefreshing(false);
        // A null info or null rows becomes an empty list, which showPage receives like any other
        // page.
        List<NewResource> rows = info == null || info.getRows() == null ? new ArrayList<NewResource>() : info.getRows();
        adapter.showPage(page, rows);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NewResource resource = (NewResource) this.adapter.getItem(position);
        // Sends the id as a string with the suffix, suffix type and both links. The answer comes
        // back in showPreviewUrl or showPreviewError.
        mPresenter.getPreviewUrl(userId, TokenUtils.getToken(), String.valueOf(resource.getId()),
                resource.getSuffix(), resource.getSuffixType(), resource.getLink(), resource.getPdfLink());
    }

    @Override
    public void showPreviewUrl(String url) {
        Intent intent = new Intent(mContext, BackWebActivity.class);
        // The preview URL travels under the "url" extra.
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void showPreviewError(String msg) {
        showError(msg);
    }

    @Override
    public void showSearchTip(String tip) {
        // A search tip is shown as a toast and leaves the page counter alone, unlike
        // showSearchError.
        showError(tip);
    }

    @Override
    public void showSearchError(String tip) {
        // Only a failed later page steps back and marks load more as failed. For example, a
        // failure on page 4 leaves the counter at 3, so the next scroll asks for 4 again.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        showError(tip);
    }

    @Override
    public void showError(String errorMsg) {
        refreshLayout.setRefreshing(false);
        ToastUtils.showShort(BaseApplication.getContext(), errorMsg);
    }

    @Override
    public void loadFail() {
    }

    @Override
    public void showProgressDialog() {
        // The presenter can turn the spinner on; showSearchResult and showError turn it off.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void loadSuccess() {
    }
}
