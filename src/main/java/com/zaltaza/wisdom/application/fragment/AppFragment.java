/*
 * Shows the signed-in user's applications as a three-column grid grouped under category headers,
 * and opens the matching screen when a tile is tapped. On initView the user id is read from shared
 * preferences and AppListPresenter is asked for the list. The result arrives on the main thread in
 * showAppList, or the failure in showError. showAppList flattens each category into a header row
 * followed by one row per entry. These rows are held in sections, the list the adapter was built
 * with, and onItemClick reads it back by position. Pull-to-refresh stays disabled until the first
 * response or failure reaches finishRefresh.
 */
package com.zaltaza.wisdom.application.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.application.activity.LiveWebActivity;
import com.zaltaza.wisdom.application.activity.NetDiskActivity;
import com.zaltaza.wisdom.application.activity.ThirdPartWebActivity;
import com.zaltaza.wisdom.application.adapter.AppListAdapter;
import com.zaltaza.wisdom.application.model.AppListEntity;
import com.zaltaza.wisdom.application.model.AppListSection;
import com.zaltaza.wisdom.application.presenter.AppListPresenter;
import com.zaltaza.wisdom.application.view.AppListView;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.base.model.GlobalToken;
import com.zaltaza.wisdom.homework.activity.HomeWorkHomePageActivity;
import com.zaltaza.wisdom.utils.NetUtils;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.Observable;

/**
 * Acts as the AppListView for its presenter, the refresh listener for refreshLayout and the click
 * listener for the adapter, so all three kinds of callback land in this one object.
 */
public class AppFragment extends BaseAppFragment<AppListPresenter, AppListView> implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, AppListView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    private AppListAdapter appListAdapter;
    /**
     * Flat row list with headers and entries interleaved in display order; onItemClick indexes it
     * by adapter position, so it has to match the rows the adapter shows.
     */
    private List<AppListSection> sections;

    /**
     * Supplies the factory for this screen's presenter; each create call returns a new
     * AppListPresenter.
     */
    @NonNull
    @Override
    protected PresenterFactory<AppListPresenter> getPresenterFactory() {
        return new PresenterFactory<AppListPresenter>() {
            @NonNull
            @Override
            public AppListPresenter create() {
                return new AppListPresenter();
            }
        };
    }

    @Override
    protected void managerArguments() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_app;
    }

    @Override
    protected void initView() {
        // A missing stored id becomes an empty string, so the request below is still sent, just
        // with an empty id.
        userId = (String) SPUtils.get(mContext, "userId", "");
        initRefreshLayout();
        initRecyclerView();
        initEmptyView(recyclerView);
        // A null or empty token is sent as an empty string; onRefresh repeats exactly this
        // request.
        mPresenter.getAppList(userId, TextUtils.isEmpty(GlobalToken.getToken()) ? "" : GlobalToken.getToken());
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.refreshColor));
        // Disabled so the user cannot pull to refresh before the first load; finishRefresh enables
        // it once a result or error arrives.
        refreshLayout.setEnabled(false);
    }

    /**
     * Lays the rows out three per row, and hands the adapter the sections list that showAppList
     * later appends to.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        sections = new ArrayList<>();
        appListAdapter = new AppListAdapter(sections);
        appListAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(appListAdapter);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void loadSuccess() {

    }

    /**
     * Settles the refresh indicator first so a failed pull does not leave the spinner running,
     * then shows the message and sets errorView as the adapter's empty view.
     */
    @Override
    public void showError(String msg) {
        finishRefresh(refreshLayout);
        ToastUtils.showShort(BaseApplication.getContext(), msg);
        appListAdapter.setEmptyView(errorView);
    }

    @Override
    public void showAppList(List<AppListEntity> appListEntities) {
        // A null or empty result leaves the current rows as they are; only the refresh state is
        // settled below.
        if (appListEntities != null && appListEntities.size() > 0) {
            appListAdapter.replaceData(new ArrayList<AppListSection>());
            // Example: categories A with two entries, B with none and C with one give five rows,
            // namely header A, A1, A2, header C, C1, because addSection drops B.
            for (int i = 0; i < appListEntities.size(); i++) {
                AppListEntity appListEntity = appListEntities.get(i);
                addSection(appListEntity.getName(), appListEntity.getType());
            }
        }
        finishRefresh(refreshLayout);
    }

    /**
     * Adds a header row and then one row per entry in list order; a category whose entry list is
     * null or empty adds nothing, not even its header.
     */
    private void addSection(String header, List<AppListEntity.TypeBean> typeBeans) {
        if (typeBeans != null && typeBeans.size() > 0) {
            sections.add(new AppListSection(true, header));
            // Observable.from with no scheduler emits synchronously, so every entry is appended
            // right after its header before addSection returns.
            Observable.from(typeBeans).subscribe(new Action1<AppListEntity.TypeBean>() {
                @Override
                public void call(AppListEntity.TypeBean typeBean) {
                    addSectionItem(typeBean);
                }

                public void addSectionItem(AppListEntity.TypeBean typeBean) {
                    sections.add(new AppListSection(typeBean));
                }
            });
        }
    }

    @Override
    public void loadFail() {

    }

    /**
     * Stops the spinner only if it is running and enables the layout only if it is disabled, so
     * calling this more than once does no harm.
     */
    private void finishRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (!swipeRefreshLayout.isEnabled()) {
            swipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.getAppList(userId, TextUtils.isEmpty(GlobalToken.getToken()) ? "" : GlobalToken.getToken());
    }

    /**
     * position is used directly as an index into sections; taps on header rows do nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AppListSection appListSection = sections.get(position);
        if (!appListSection.isHeader) {
            AppListEntity.TypeBean typeBean = appListSection.t;
            // The entry's id picks the destination; ids with no case below, such as 2, 4, 8 or 9,
            // fall through and the tap does nothing.
            int type = typeBean.getId();
            String url = typeBean.getUrl();
            Intent intent;
            switch (type) {
                case 0:
                    //云盘
                    intent = new Intent(mContext, NetDiskActivity.class);
                    startActivity(intent);
                    break;
                case 1:
                // Ids 1 and 7 share one handler, openGrowthArchive, which is given the entry's
                // url.
                case 7:
                    openGrowthArchive(url);
                    break;
                case 3:
                    //外部链接
                    if (NetUtils.checkNetwork(mContext) && !TextUtils.isEmpty(url)) {
                        intent = new Intent(mContext, ThirdPartWebActivity.class);
                        intent.putExtra("url", typeBean.getUrl());
                        startActivity(intent);
                    }
                    break;
                case 5:
                    //数据分析
                    openDataAnalysis(url);
                    break;
                case 6:
                    // Shows the toast and then still opens HomeWorkHomePageActivity.
                    ToastUtils.showShort(BaseApplication.getContext(), "该功能未开放，敬请期待");
                    intent = new Intent(mContext, HomeWorkHomePageActivity.class);
                    startActivity(intent);
                    break;
                case 10:
                    //直播
                    if (!TextUtils.isEmpty(url) && NetUtils.checkNetwork(mContext)) {
                        intent = new Intent(mContext, LiveWebActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort(BaseApplication.getContext(), "该功能未开放，敬请期待");
                    }
                    break;
                case 11:
                    scanQrCode();
                    break;
            }
        }
    }

}
