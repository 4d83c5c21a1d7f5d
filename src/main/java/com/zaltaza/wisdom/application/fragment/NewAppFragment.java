/*
 * Builds the app tab from two independent requests sent together on every refresh: one returns the
 * tabs and the chosen tab's apps, the other the role's teaching-management groups. Each answer
 * replaces only its own list, tabApps or teachingApps, and showApps then joins both, tab apps
 * first, into the adapter, so the answers may arrive in either order. initView reads userId and
 * the role from stored preferences before the first refresh. A tap on a non-header cell goes to
 * openApp, which maps the app id to an activity or to one of the base class's routes.
 */
package com.zaltaza.wisdom.application.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.application.activity.BackWebActivity;
import com.zaltaza.wisdom.application.activity.LiveWebActivity;
import com.zaltaza.wisdom.application.activity.NetDiskActivity;
import com.zaltaza.wisdom.application.activity.ParentClassActivity;
import com.zaltaza.wisdom.application.activity.SelectExamActivity;
import com.zaltaza.wisdom.application.activity.SelectSubjectActivity;
import com.zaltaza.wisdom.application.activity.ThirdPartWebActivity;
import com.zaltaza.wisdom.application.adapter.NewAppAdapter;
import com.zaltaza.wisdom.application.model.NewAppEntity;
import com.zaltaza.wisdom.application.model.TeachingManage;
import com.zaltaza.wisdom.application.model.TeachingManageSection;
import com.zaltaza.wisdom.application.presenter.NewAppListPresenter;
import com.zaltaza.wisdom.application.view.NewAppListView;
import com.zaltaza.wisdom.clock.activity.ParentPunchActivity;
import com.zaltaza.wisdom.clock.activity.TeacherHistoryActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.homework.activity.HomeWorkHomePageActivity;
import com.zaltaza.wisdom.resource.model.QuickApps;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The app tab: a row of tabs, the apps of the chosen tab, then the teaching-management apps of
 * the user's role in their groups. A tap opens an app by its id and url.
 */
public class NewAppFragment extends BaseAppFragment<NewAppListPresenter, NewAppListView> implements NewAppListView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    private SwipeRefreshLayout refreshLayout;
    private LinearLayout llTabs;
    private NewAppAdapter adapter;
    /**
     * Apps of the chosen tab, all non-header sections; each getAppList answer replaces them.
     */
    private final List<TeachingManageSection> tabApps = new ArrayList<>();
    /**
     * Group headers, each followed by its apps; each teaching answer replaces them.
     */
    private final List<TeachingManageSection> teachingApps = new ArrayList<>();
    /**
     * The first stored role as a number, or 0 when it is missing or not numeric. It is sent with
     * the teaching request and picks the screen for app 16.
     */
    private int roleType;
    /** The chosen tab; "" lets the server pick the first one. */
    private String actId = "";

    @NonNull
    @Override
    protected PresenterFactory<NewAppListPresenter> getPresenterFactory() {
        return new PresenterFactory<NewAppListPresenter>() {
            @NonNull
            @Override
            public NewAppListPresenter create() {
                return new NewAppListPresenter();
            }
        };
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_app_new;
    }

    @Override
    protected void managerArguments() {
    }

    @Override
    protected void initView() {
        userId = (String) SPUtils.get(mContext, "userId", "");
        // Only the first comma-separated role counts: "3,1" gives "3". An empty ROLE_ID splits to
        // [""], so index 0 always exists.
        String role = ((String) SPUtils.get(mContext, "ROLE_ID", "")).split(",")[0];
        // isDigitsOnly screens parseInt: "3" gives 3, while "" or "a" gives 0.
        roleType = !role.isEmpty() && TextUtils.isDigitsOnly(role) ? Integer.parseInt(role) : 0;
        View root = getView();
        llTabs = root.findViewById(R.id.ll_tabs);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.refreshColor));
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        // Four app cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Starts empty; showApps swaps the contents in with replaceData.
        adapter = new NewAppAdapter(new ArrayList<TeachingManageSection>());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        initEmptyView(recyclerView);
        // The first load takes the same path as a pull to refresh, so both lists are requested at
        // once.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Phase, term and course filters go empty. actId starts as "" and later holds the server's
        // chosen tab, so a pull reloads the tab currently shown.
        mPresenter.getAppList(userId, TokenUtils.getToken(), "", "", "", actId);
        // The teaching request leaves every filter empty and sends only the role type.
        mPresenter.getTeachingManageList(userId, TokenUtils.getToken(), "", "", "", "", roleType);
    }

    @Override
    public void showNewAppList(NewAppEntity entity) {
        // Only this answer stops the refresh spinner; the teaching answer leaves it alone.
        refreshLayout.setRefreshing(false);
        // actId must be updated before showTabs, which highlights the tab whose id equals it.
        actId = entity.getActId();
        showTabs(entity.getTabList());
        tabApps.clear();
        // Each app becomes a non-header section.
        for (QuickApps app : entity.getAppList()) {
            tabApps.add(new TeachingManageSection(app));
        }
        showApps();
    }

    private void showTabs(List<NewAppEntity.TabBean> tabs) {
        // The tab row is rebuilt from scratch on every answer, including those that follow a tab
        // tap.
        llTabs.removeAllViews();
        for (final NewAppEntity.TabBean tab : tabs) {
            TextView tvTab = new TextView(mContext);
            tvTab.setText(tab.getName());
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // The padding values are raw pixels, not dp.
            tvTab.setPadding(30, 24, 30, 24);
            tvTab.setTextColor(ContextCompat.getColor(mContext,
                    tab.getId().equals(actId) ? R.color.home_index_selected_y : R.color.home_index_selected_n));
            tvTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap sets actId at once, but the highlight moves only when the answer
                    // rebuilds the tabs; the teaching list is not requested again.
                    actId = tab.getId();
                    mPresenter.getAppList(userId, TokenUtils.getToken(), "", "", "", actId);
                }
            });
            llTabs.addView(tvTab);
        }
    }

    @Override
    public void showTeachingManageList(TeachingManage teachingManage) {
        teachingApps.clear();
        // Each group adds a header section with its name, followed by one section per app.
        for (TeachingManage.GroupBean group : teachingManage.getGroupList()) {
            teachingApps.add(new TeachingManageSection(true, group.getName()));
            for (QuickApps app : group.getAppList()) {
                teachingApps.add(new TeachingManageSection(app));
            }
        }
        // Either answer redraws the whole grid from both lists.
        showApps();
    }

    private void showApps() {
        // A fresh list is handed over, so later clearing of tabApps or teachingApps does not
        // change what is on screen until showApps runs again.
        List<TeachingManageSection> sections = new ArrayList<>(tabApps);
        sections.addAll(teachingApps);
        adapter.replaceData(sections);
        // The empty view is set only when both lists are empty.
        if (sections.isEmpty()) {
            adapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void showAppListError(String msg) {
        refreshLayout.setRefreshing(false);
        ToastUtils.showShort(BaseApplication.getContext(), msg);
        // The error view replaces only an empty grid; cells already shown stay put when a refresh
        // fails.
        if (adapter.getData().isEmpty()) {
            adapter.setEmptyView(errorView);
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(BaseApplication.getContext(), msg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TeachingManageSection section = this.adapter.getItem(position);
        // Taps on header cells are ignored.
        if (!section.isHeader) {
            openApp(section.t);
        }
    }

    private void openApp(QuickApps app) {
        String url = app.getUrl();
        Intent intent = new Intent();
        // Ids with a fixed screen or route are handled first; any other id needs a url, which then
        // decides the page.
        switch (app.getId()) {
            case 0:
                intent.setClass(mContext, NetDiskActivity.class);
                break;
            case 1:
            case 7:
                openGrowthArchive(url);
                return;
            case 2:
                // A missing or empty subject list stops with a toast instead of opening an empty
                // picker.
                if (app.getCouseList() == null || app.getCouseList().isEmpty()) {
                    ToastUtils.showShort(BaseApplication.getContext(), "未查询到可供查看的科目！");
                    return;
                }
                intent.setClass(mContext, SelectSubjectActivity.class);
                // Copied into an ArrayList because putParcelableArrayListExtra accepts only that
                // type.
                intent.putParcelableArrayListExtra("courseList", new ArrayList<>(app.getCouseList()));
                break;
            case 5:
                openDataAnalysis(url);
                return;
            case 6:
                intent.setClass(mContext, HomeWorkHomePageActivity.class);
                break;
            case 11:
                scanQrCode();
                return;
            case 15:
                intent.setClass(mContext, ParentClassActivity.class);
                break;
            case 16:
                // Role 1 opens the teacher history; every other role, 0 included, opens the parent
                // screen.
                intent.setClass(mContext, roleType == 1 ? TeacherHistoryActivity.class : ParentPunchActivity.class);
                break;
            default:
                // An id not listed above that has no url shows the not-yet-open toast.
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showShort(BaseApplication.getContext(), "该功能未开放，敬请期待");
                    return;
                }
                if (app.getId() == 9) {
                    // 考阅: the exam list comes from the app's address, "%" standing for the user
                    intent.setClass(mContext, SelectExamActivity.class);
                    // For example, "…?uid=%" with userId "42" becomes "…?uid=42".
                    intent.putExtra("requestUrl", url.replace("%", userId));
                } else {
                    // Ids 3 and 8 open ThirdPartWebActivity, id 10 LiveWebActivity, and any other
                    // id with a url BackWebActivity, each given the url unchanged.
                    intent.setClass(mContext, app.getId() == 3 || app.getId() == 8 ? ThirdPartWebActivity.class
                            : app.getId() == 10 ? LiveWebActivity.class : BackWebActivity.class);
                    intent.putExtra("url", url);
                }
        }
        // Only cases that break reach this line; the others return after starting their own route.
        startActivity(intent);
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
