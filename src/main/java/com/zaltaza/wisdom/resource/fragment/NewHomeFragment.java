/*
 * Shows the home screen: a banner carousel with dot indicators, the user's portrait, and a
 * four-column grid of apps grouped under section headers, where tapping an app opens a screen or
 * web page. initView reads session values and asks the presenter for banners. showHomeBanners, or
 * showPortalError on failure, fills the carousel and then requests the app groups. showGroupApps
 * rebuilds the grid and ends refreshing. A pull-to-refresh repeats this chain from the banner
 * request.
 */
package com.zaltaza.wisdom.resource.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.application.activity.BackWebActivity;
import com.zaltaza.wisdom.application.activity.LiveWebActivity;
import com.zaltaza.wisdom.application.activity.SelectSubjectActivity;
import com.zaltaza.wisdom.application.activity.ThirdPartWebActivity;
import com.zaltaza.wisdom.base.BaseFragment;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.homework.activity.HomeWorkHomePageActivity;
import com.zaltaza.wisdom.resource.ResourceDataActivity;
import com.zaltaza.wisdom.resource.adapter.GroupAppAdapter;
import com.zaltaza.wisdom.resource.model.GroupAppSection;
import com.zaltaza.wisdom.resource.model.GroupApplication;
import com.zaltaza.wisdom.resource.model.HomeBanner;
import com.zaltaza.wisdom.resource.model.NewResource;
import com.zaltaza.wisdom.resource.model.QuickApps;
import com.zaltaza.wisdom.resource.presenter.NewHomePresenter;
import com.zaltaza.wisdom.resource.view.NewHomeView;
import com.zaltaza.wisdom.social.model.PortalList;
import com.zaltaza.wisdom.utils.AESUtil;
import com.zaltaza.wisdom.utils.CommonUtil;
import com.zaltaza.wisdom.utils.GlideUtil;
import com.zaltaza.wisdom.utils.NetUtils;
import com.zaltaza.wisdom.utils.PixelUtil;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.ycedu.wisdom.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * Serves as the presenter's view: the NewHomePresenter from getPresenterFactory calls back into
 * the show methods, and the fragment also handles refresh gestures and grid taps.
 */
public class NewHomeFragment extends BaseFragment<NewHomePresenter, NewHomeView>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, NewHomeView {
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.civ_portrait)
    CircleImageView civPortrait;
    /**
     * sections is the list handed to the adapter. showGroupApps appends headers and items to it,
     * and onItemClick indexes it by adapter position, so it must match what the grid shows.
     */
    private GroupAppAdapter sectionAdapter;
    private List<GroupAppSection> sections;
    /*原始的图片路径*/
    private List<Object> bannerImages;
    private String portraitUrl;
    /*首页的轮播图*/
    private List<HomeBanner> banners;
    /*轮播图下的指示器*/
    @BindView(R.id.ll_points)
    LinearLayout llPoints;

    /**
     * Session values read once in initView and sent with every banner and group request; userId is
     * also appended to some item URLs.
     */
    private String userId;
    private String roleId;
    private String organizationId;
    private String dutyId;
    /*每组最多显示的应用个数*/
    private int maxShownApps = 8;

    @Override
    protected void managerArguments() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_main_home;
    }

    @Override
    protected void initView() {
        userId = (String) SPUtils.get(mContext, "userId", "");
        roleId = (String) SPUtils.get(mContext, "ROLE_ID", "");
        organizationId = (String) SPUtils.get(mContext, "organizationId", "");
        dutyId = (String) SPUtils.get(mContext, "dutyId", "");
        initRefreshLayout();
        initRecyclerView();
        /*头像*/
        portraitUrl = (String) SPUtils.get(mContext, "PORTRAIT", "");
        GlideUtil.loadImg(mContext, portraitUrl, civPortrait);

        banner.setBannerStyle(0);

        // Starts the load chain; app groups are requested only after a banner result or banner
        // error arrives.
        mPresenter.getHomeBanner(userId, TokenUtils.getToken());
        initBannerListeners();
    }

    /**
     * 初始化下拉刷新布局
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(android.support.v4.content.ContextCompat.getColor(mContext, R.color.refreshColor));
        // Stays disabled until stopRefreshing first runs, which happens in showGroupApps or
        // showBannerMessage, so a pull cannot start during the initial load.
        refreshLayout.setEnabled(false);
    }

    private void initRecyclerView() {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        sections = new ArrayList<>();
        sectionAdapter = new GroupAppAdapter(sections);
        sectionAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(sectionAdapter);
    }

    @NonNull
    @Override
    protected PresenterFactory<NewHomePresenter> getPresenterFactory() {
        return new PresenterFactory<NewHomePresenter>() {
            @NonNull
            @Override
            public NewHomePresenter create() {
                return new NewHomePresenter();
            }
        };
    }

    @Override
    public void showPortal(PortalList results) {
    }

    @Override
    public void showPortalError(String msg) {
        // A portal failure still shows the default image and still continues to the group request,
        // just as showHomeBanners does.
        setDefaultBanner();
        banner.setImages(bannerImages);
        banner.setImageLoader(new GlideImageLoader());
        banner.start();
        showPointIndicators(bannerImages.size());

        mPresenter.getGroupApp(userId, TokenUtils.getToken(), roleId, dutyId, organizationId);
    }

    /**
     * 显示首页的轮播图
     *
     * @param homeBanners
     */
    @Override
    public void showHomeBanners(final List<HomeBanner> homeBanners) {
        // A null or empty list falls back to the single default image, so this method always hands
        // the carousel and the indicators at least one image.
        if (homeBanners != null && homeBanners.size() > 0) {
            banners = homeBanners;
            bannerImages = new ArrayList<>();
            // Adds each banner's image in list order, so carousel index i matches banners.get(i)
            // when a banner is clicked.
            Observable.from(homeBanners)
                    .subscribe(new Action1<HomeBanner>() {
                        @Override
                        public void call(HomeBanner homeBanner) {
                            bannerImages.add(homeBanner.getImg());
                        }
                    });
        } else {
            setDefaultBanner();
        }

        banner.setImages(bannerImages);
        banner.setImageLoader(new GlideImageLoader());
        banner.start();
        showPointIndicators(bannerImages.size());
        //加载应用分组
        mPresenter.getGroupApp(userId, TokenUtils.getToken(), roleId, dutyId, organizationId);
    }

    /**
     * banner的界面交互
     */
    private void initBannerListeners() {
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selects the dot whose index equals the selected position and clears the rest;
                // each dot also gets new layout params with 2dp side margins. With three dots and
                // position 1, only the middle dot is selected.
                int childCount = llPoints.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    ImageView view = (ImageView) llPoints.getChildAt(i);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(PixelUtil.dp2px(2.0F, mContext), 0, PixelUtil.dp2px(2.0F, mContext), 0);
                    view.setLayoutParams(layoutParams);

                    if (position == i) {
                        view.setSelected(true);

                    } else {
                        view.setSelected(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // banners stays null until a non-empty server list arrives, so taps on the default
                // image do nothing; entries with an empty url are ignored as well.
                if (banners != null && banners.size() > 0) {
                    HomeBanner homeBanner = banners.get(position);

                    String url = homeBanner.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(mContext, BackWebActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void showGroupApps(List<GroupApplication> results) {
        // Resets the adapter to an empty list before the sections are rebuilt from results.
        sectionAdapter.replaceData(new ArrayList<GroupAppSection>());
        if (results != null && results.size() > 0) {
            for (int i = 0; i < results.size(); i++) {
                GroupApplication groupApplication = results.get(i);
                List<GroupApplication.ListBean> listBeans = groupApplication.getList();
                // Groups with a null or empty app list get no header at all, so they vanish from
                // the grid.
                if (listBeans != null && listBeans.size() > 0) {
                    // The header row carries the group's name and its size, followed by the
                    // group's app rows.
                    sections.add(new GroupAppSection(true,
                            groupApplication.getName(), groupApplication.getSize()));
                    if (listBeans.size() > maxShownApps) {
                        // Cuts a long group down to its first maxShownApps entries; shorter groups
                        // are shown whole.
                        listBeans = listBeans.subList(0, maxShownApps);
                    }
                    for (int j = 0; j < listBeans.size(); j++) {
                        sections.add(new GroupAppSection(listBeans.get(j)));
                    }
                }
            }
        }
        // Called whether or not any group was added, so an empty result still ends the spinner and
        // enables pull-to-refresh.
        stopRefreshing(refreshLayout);
    }

    @Override
    public void showGroupAppError(String msg) {
    }

    @Override
    public void showQuickApps(List<QuickApps> results) {
    }

    @Override
    public void showQuickAppError(String msg) {

    }

    @Override
    public void showNewResources(List<NewResource> list) {

    }

    @Override
    public void showNewResourceError(String error) {

    }

    @Override
    public void showBannerMessage(String msg) {
        // Ends the spinner without touching the carousel or the grid.
        stopRefreshing(refreshLayout);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void loadSuccess() {

    }

    @Override
    public void showError(String errorMsg) {
    }

    private void setDefaultBanner() {
        bannerImages = new ArrayList<>();
        bannerImages.add(R.mipmap.zy_banner);
    }

    @Override
    public void onRefresh() {
        mPresenter.getHomeBanner(userId, TokenUtils.getToken());
    }

    /**
     * 停止刷新，并重新设置刷新可用
     *
     * @param refreshLayout
     */
    private void stopRefreshing(SwipeRefreshLayout refreshLayout) {
        // Stops the spinner and re-enables pull-to-refresh; both checks make repeated calls
        // harmless.
        if (refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);
        if (!refreshLayout.isEnabled())
            refreshLayout.setEnabled(true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions include header rows, because sections keeps headers and items in one list in
        // grid order.
        GroupAppSection groupAppSection = sections.get(position);
        // Taps on headers, and on sections whose getAppCount exceeds maxShownApps, open nothing.
        if (groupAppSection.isHeader || groupAppSection.getAppCount() > maxShownApps) {
            return;
        }
        final GroupApplication.ListBean listBean = groupAppSection.t;

        // Dispatches on the app's numeric id. Any id not listed here, such as 7, 9 or 11, falls
        // through to the default branch.
        switch (listBean.getId()) {
            case 1:
            case 12:
            case 13:
            case 14:
                // These ids open their url as it is, with nothing appended and no check that it is
                // empty.
                Intent urlIntent = new Intent(mContext, BackWebActivity.class);
                urlIntent.putExtra("url", listBean.getUrl());
                startActivity(urlIntent);
                break;
            case 2:
                List<GroupApplication.ListBean.CouseListBean> couseListBeans = listBean.getCouseList();
                // Opens subject selection only when the app has courses; otherwise a toast says no
                // subjects were found.
                if (couseListBeans != null && couseListBeans.size() > 0) {
                    Intent intent = new Intent(mContext, SelectSubjectActivity.class);
                    intent.putParcelableArrayListExtra("courseList", (ArrayList) couseListBeans);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(BaseApplication.getContext(), "未查询到可供查看的科目！");
                }
                break;
            case 3:
                // Does nothing, with no toast, when the network check fails or the url is empty.
                if (NetUtils.checkNetwork(mContext)) {
                    if (!TextUtils.isEmpty(listBean.getUrl())) {
                        Intent intent = new Intent(mContext, ThirdPartWebActivity.class);
                        intent.putExtra("url", listBean.getUrl());
                        startActivity(intent);
                    }
                }
                break;
            case 4:
                Intent intent = new Intent(mContext, ResourceDataActivity.class);
                startActivity(intent);
                break;
            case 5:
                // An empty roleId or role "2" only gets a toast. Every other role opens the url
                // with userId appended directly to its end.
                if (TextUtils.isEmpty(roleId) || "2".equals(roleId)) {
                    ToastUtils.showShort(BaseApplication.getContext(), "当前角色无法查看数据分析");
                } else {
                    Intent daIntent = new Intent(mContext, BackWebActivity.class);
                    daIntent.putExtra("url", listBean.getUrl() + userId);
                    startActivity(daIntent);
                }
                break;
            case 6:
                //作业页
                startActivity(new Intent(mContext, HomeWorkHomePageActivity.class));
                break;
            case 8:
                Intent sIntent = new Intent(mContext, ThirdPartWebActivity.class);
                sIntent.putExtra("url", listBean.getUrl());
                startActivity(sIntent);
                break;
            case 10:
                // Needs both a url and a working network; if either check fails, the tap gives the
                // same "not yet open" toast.
                if (!TextUtils.isEmpty(listBean.getUrl()) && NetUtils.checkNetwork(mContext)) {
                    Intent liveIntent = new Intent(mContext, LiveWebActivity.class);
                    liveIntent.putExtra("url", listBean.getUrl());
                    startActivity(liveIntent);
                } else {
                    ToastUtils.showShort(BaseApplication.getContext(), "该功能未开放，敬请期待");
                }
                break;
            default:
                // Apps whose getIsUrlEncry is not 1 get the plain userId appended to the url, as
                // in case 5.
                if (1 != listBean.getIsUrlEncry()) {
                    Intent webIntent = new Intent(mContext, BackWebActivity.class);
                    webIntent.putExtra("url", listBean.getUrl() + userId);
                    startActivity(webIntent);
                } else {
                    String urlEncry = listBean.getUrl();
                    if (!TextUtils.isEmpty(urlEncry)) {
                        // Only the userId query parameter is rewritten. If the url is empty or has
                        // no userId parameter, the tap does nothing.
                        String userIdStr = CommonUtil.getQueryString(urlEncry, "userId");
                        if (!TextUtils.isEmpty(userIdStr)) {
                            // 链接中的userId先加密再编码
                            String userIdAES = AESUtil.encrypt(userIdStr, "YOUR_AES_KEY_16B");
                            // The encrypted value is URL-encoded as UTF-8 before replacing the
                            // userId parameter, so it can sit in the query string. If encoding
                            // throws, the stack trace is printed and no page opens.
                            try {
                                String encode = URLEncoder.encode(userIdAES, "utf-8");
                                Logger.d(encode + "======encode");
                                String replaceUrl = CommonUtil.replaceAccessTokenReg(urlEncry, "userId", encode);

                                Intent encryUrlIntent = new Intent(mContext, BackWebActivity.class);
                                encryUrlIntent.putExtra("url", replaceUrl);
                                Logger.d(replaceUrl);
                                startActivity(encryUrlIntent);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }
                break;
        }
    }

    /**
     * 设置轮播图下的指示器
     *
     * @param size
     */
    private void showPointIndicators(int size) {
        // Removes the old dots first, so each reload does not stack extra indicators. Dot 0 starts
        // selected to match the carousel's first page.
        llPoints.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView view = new ImageView(getActivity());
            view.setImageResource(R.drawable.selector_home_banner_points);
            if (i == 0) {
                view.setSelected(true);
            }
            llPoints.addView(view);
        }
    }

    /**
     * 自定义图片加载器
     */
    static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, View imageView) {
            // The carousel library supplies a generic View, so it is cast to ImageView before
            // Glide loads either a string or a resource id into it.
            loadImage(context, path, (ImageView) imageView);
        }

        public void loadImage(Context context, Object url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        /*继续启用轮播图的自动播放*/
        if (this.banner != null) {
            // Autoplay resumes each time the fragment becomes visible again; the null check skips
            // this when the banner field has not been bound.
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        /*停止banner的自动播放*/
        if (this.banner != null) {
            // Pauses autoplay while the fragment is not visible, mirroring onStart.
            banner.stopAutoPlay();
        }
    }
}
