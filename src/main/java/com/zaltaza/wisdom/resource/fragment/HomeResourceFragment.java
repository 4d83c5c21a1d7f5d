/*
 * Drives the resource home screen with two presenters. The base presenter loads banners and
 * topics. A second HomeRecommendPresenter loads recommendations and preview URLs; it is attached
 * by hand in initView and released in onDestroy. Each of the three loads answers through its own
 * callback, which stores its list and calls showRows to rebuild every row from all three lists.
 * Replies can therefore arrive in any order, and the screen fills in as they come. Tapping a
 * resource row asks for a preview URL, and the reply opens BackWebActivity with it.
 */
package com.zaltaza.wisdom.resource.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.application.activity.BackWebActivity;
import com.zaltaza.wisdom.base.BaseFragment;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.resource.adapter.HomeResourceAdapter;
import com.zaltaza.wisdom.resource.model.HomeResRecommendMulti;
import com.zaltaza.wisdom.resource.model.HomeResourceBanner;
import com.zaltaza.wisdom.resource.model.HomeResourceSubject;
import com.zaltaza.wisdom.resource.model.NewResource;
import com.zaltaza.wisdom.resource.model.ResRecommendHeader;
import com.zaltaza.wisdom.resource.model.ResourceRecommend;
import com.zaltaza.wisdom.resource.presenter.HomeRecommendPresenter;
import com.zaltaza.wisdom.resource.presenter.HomeResourcePresenter;
import com.zaltaza.wisdom.resource.view.HomeRecommendView;
import com.zaltaza.wisdom.resource.view.HomeResourceView;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 旧版资源首页：轮播图、学科及其专题、推荐资源（点击预览）
 */
public class HomeResourceFragment extends BaseFragment<HomeResourcePresenter, HomeResourceView>
        implements HomeResourceView, HomeRecommendView, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener {
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private HomeRecommendPresenter recommendPresenter;
    private HomeResourceAdapter adapter;
    /**
     * These three lists hold the latest result of each load. They start empty and are never set to
     * null, so showRows can iterate them before every reply has arrived.
     */
    private List<HomeResourceBanner> banners = new ArrayList<>();
    private List<HomeResourceSubject> subjects = new ArrayList<>();
    private List<ResourceRecommend> recommends = new ArrayList<>();
    /**
     * Read once in initView from saved preferences, defaulting to an empty string, and reused by
     * every request and preview.
     */
    private String userId;

    @Override
    protected void managerArguments() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_resource_list;
    }

    @Override
    protected void initView() {
        userId = (String) SPUtils.get(mContext, "userId", "");
        // The presenter factory does not create this second presenter, so it is built and attached
        // to this view here. onDestroy must release it.
        recommendPresenter = new HomeRecommendPresenter();
        recommendPresenter.onViewAttached(this);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new HomeResourceAdapter(new ArrayList<HomeResRecommendMulti>());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // The first load starts as soon as the list is set up, exactly as a pull to refresh would.
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has run.
        if (recommendPresenter != null) {
            recommendPresenter.onPresenterDestroyed();
        }
    }

    @NonNull
    @Override
    protected PresenterFactory<HomeResourcePresenter> getPresenterFactory() {
        return new PresenterFactory<HomeResourcePresenter>() {
            @NonNull
            @Override
            public HomeResourcePresenter create() {
                return new HomeResourcePresenter();
            }
        };
    }

    @Override
    public void onRefresh() {
        // The three requests go out together and are answered independently. The token and the
        // grade and course ids are read again on each refresh, so a newly saved selection takes
        // effect on the next pull; userId keeps the value read in initView.
        mPresenter.getResourceBanner(userId, TokenUtils.getToken());
        mPresenter.getResourceSubject(userId, TokenUtils.getToken());
        recommendPresenter.getHomeRecommend(userId, TokenUtils.getToken(), (String) SPUtils.get(mContext, "gradeId", ""),
                (String) SPUtils.get(mContext, "courseId", ""), "", "", "", "");
    }

    /**
     * Rebuilds the rows from the three parts loaded so far.
     */
    private void showRows() {
        // Any one of the three replies ends the refresh spinner, even while the other two are
        // still pending.
        refreshLayout.setRefreshing(false);
        List<HomeResRecommendMulti> rows = new ArrayList<>();
        // The carousel row appears only when there are banners, and it is always first.
        if (!banners.isEmpty()) {
            rows.add(new HomeResRecommendMulti(HomeResRecommendMulti.TYPE_HEADER, new ResRecommendHeader(banners)));
        }
        // Each topic group becomes a single section title: the group name, a full-width colon,
        // then its topic names joined by an enumeration comma. For example, topics A and B under
        // group S give "S：A、B".
        for (HomeResourceSubject subject : subjects) {
            List<String> names = new ArrayList<>();
            for (HomeResourceSubject.ResourceInfoBean info : subject.getResourceInfo()) {
                names.add(info.getSubjectName());
            }
            rows.add(new HomeResRecommendMulti(HomeResRecommendMulti.TYPE_SECTION,
                    subject.getSubjectName() + "：" + TextUtils.join("、", names)));
        }
        // Each recommendation group adds a title row with the recommend prefix, followed by one
        // list row per resource. Tappable list rows therefore only appear under these titles.
        for (ResourceRecommend recommend : recommends) {
            rows.add(new HomeResRecommendMulti(HomeResRecommendMulti.TYPE_SECTION, "推荐 · " + recommend.getName()));
            for (NewResource resource : recommend.getResourceList()) {
                rows.add(new HomeResRecommendMulti(HomeResRecommendMulti.TYPE_LIST, resource));
            }
        }
        // replaceData swaps in the whole new list, so rows from an earlier refresh or an earlier
        // partial reply do not remain.
        adapter.replaceData(rows);
    }

    @Override
    public void showBanners(List<HomeResourceBanner> banners) {
        // A null reply is stored as an empty list, which keeps the never-null rule that showRows
        // relies on; the other two callbacks do the same.
        this.banners = banners == null ? new ArrayList<HomeResourceBanner>() : banners;
        showRows();
    }

    @Override
    public void showSubjects(List<HomeResourceSubject> subjects) {
        this.subjects = subjects == null ? new ArrayList<HomeResourceSubject>() : subjects;
        showRows();
    }

    @Override
    public void showRecommends(List<ResourceRecommend> recommends) {
        this.recommends = recommends == null ? new ArrayList<ResourceRecommend>() : recommends;
        showRows();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only list rows carry a NewResource, so taps on header and section rows do nothing.
        HomeResRecommendMulti item = this.adapter.getItem(position);
        if (item.getItemType() == HomeResRecommendMulti.TYPE_LIST) {
            NewResource resource = item.getResourceRecommend();
            // Sends the id as a string together with the suffix, suffix type and both links. The
            // answer comes back through showRecommendMessage or showRecommendError.
            recommendPresenter.getPreviewUrl(userId, TokenUtils.getToken(), String.valueOf(resource.getId()),
                    resource.getSuffix(), resource.getSuffixType(), resource.getLink(), resource.getPdfLink());
        }
    }

    /**
     * HomeRecommendPresenter delivers the preview URL here.
     */
    @Override
    public void showRecommendMessage(String url) {
        Intent intent = new Intent(mContext, BackWebActivity.class);
        // The preview URL travels under the "url" extra.
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void showRecommendError(String msg) {
        // All three error callbacks go through showError. A failed load stops the spinner and
        // shows a toast, but leaves the rows already shown in place.
        showError(msg);
    }

    @Override
    public void showBannerError(String msg) {
        showError(msg);
    }

    @Override
    public void showSubjectError(String msg) {
        showError(msg);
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
    }

    @Override
    public void loadSuccess() {
    }
}
