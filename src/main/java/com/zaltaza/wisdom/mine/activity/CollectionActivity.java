/*
 * Loads favourites in pages of PAGE_SIZE through the presenter and feeds them to a quick adapter.
 * Tapping a row opens the resource detail; the cancel child view asks the presenter to remove that
 * favourite. The page field records the request in flight, so showCollection knows whether to
 * replace or append and showCollectionFail can roll it back. cancelPosition likewise remembers
 * which row to drop once a removal succeeds.
 */
package com.zaltaza.wisdom.mine.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.mine.model.MyCollection;
import com.zaltaza.wisdom.mine.presenter.CollectionPresenter;
import com.zaltaza.wisdom.mine.view.CollectionView;
import com.zaltaza.wisdom.resource.activity.ResourceDetailActivity;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's favourite resources, page by page; a row opens the resource, "取消收藏" removes one.
 */
public class CollectionActivity extends BaseActivity<CollectionPresenter, CollectionView> implements CollectionView {

    private static final int PAGE_SIZE = 10;

    private BaseQuickAdapter<MyCollection.RowsBean, BaseViewHolder> adapter;
    /** Page asked for last. */
    private int page;
    /**
     * Row whose cancel was tapped last; showCancelSuccess reads it.
     */
    private int cancelPosition;
    private String userId;

    @NonNull
    @Override
    protected PresenterFactory<CollectionPresenter> getPresenterFactory() {
        return CollectionPresenter::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_mine_collection;
    }

    @Override
    public void initView() {
        userId = (String) SPUtils.get(mContext, "userId", "");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        initEmptyView(recyclerView);
        adapter = new BaseQuickAdapter<MyCollection.RowsBean, BaseViewHolder>(R.layout.item_mine_collection, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, MyCollection.RowsBean item) {
                // Registering tv_cancel sends its taps to the child-click listener rather than the
                // row's item click.
                helper.setText(R.id.tv_name, item.getResourceName())
                        .setText(R.id.tv_info, item.getCourseName() + "  " + item.getCreateTime())
                        .addOnClickListener(R.id.tv_cancel);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(mContext, ResourceDetailActivity.class);
            // The stored id is a string, and it is parsed to an int before being put in the extra.
            intent.putExtra("resourceId", Integer.parseInt(adapter.getItem(position).getResourceId()));
            startActivity(intent);
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            cancelPosition = position;
            mPresenter.cancelCollect(userId, TokenUtils.getToken(), adapter.getItem(position).getResourceId(), 0);
        });
        // Asks for the page after the last one requested; load updates page before the request
        // goes out.
        adapter.setOnLoadMoreListener(() -> load(page + 1), recyclerView);
        recyclerView.setAdapter(adapter);
        load(1);
    }

    private void load(int page) {
        this.page = page;
        mPresenter.getMyCollection(userId, TokenUtils.getToken(), page, PAGE_SIZE);
    }

    @Override
    public void showCollection(MyCollection myCollection) {
        // A null response or null rows count as an empty page.
        List<MyCollection.RowsBean> rows = myCollection == null || myCollection.getRows() == null
                ? new ArrayList<>() : myCollection.getRows();
        // Page 1 replaces the data, so a fresh load never keeps rows from an earlier list.
        if (page == 1) {
            adapter.replaceData(rows);
        } else {
            adapter.addData(rows);
        }
        // A short page ends paging. With 23 favourites the pages hold 10, 10 and 3, and the third
        // page calls loadMoreEnd.
        if (rows.size() < PAGE_SIZE) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
        if (adapter.getData().isEmpty()) {
            adapter.setEmptyView(notDataView);
        }
    }

    /** The list request failed. */
    @Override
    public void showCollectionFail() {
        // Stepping page back lets the next load-more ask for the same page again: a failed page 3
        // leaves page at 2, so the retry requests 3.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        } else {
            adapter.setEmptyView(notDataView);
        }
    }

    /** The uncollect succeeded. */
    @Override
    public void showCancelSuccess() {
        dismissLoadingDialog();
        // Removes the row by the position saved when its cancel was tapped.
        adapter.remove(cancelPosition);
        if (adapter.getData().isEmpty()) {
            adapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void showCancelResult(String msg) {
        dismissLoadingDialog();
        ToastUtils.showShort(BaseApplication.getContext(), msg);
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog();
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(BaseApplication.getContext(), errorMsg);
    }

    @Override
    public void loadFail() {
    }

    @Override
    public void loadSuccess() {
    }
}
