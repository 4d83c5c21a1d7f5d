/*
 * Shows the user's circles in a four-column grid: a header with up to eight joined circles, then a
 * header with up to eight recommended circles whose post name and content are both non-empty.
 * initView sets up the refresh layout, the adapter and the listeners, then loadZoneData asks the
 * presenter for joined zones. showZones or showZoneMessage then asks for hot zones, and
 * appendZones or showZoneError puts sectionList on screen and ends the refresh and loading states.
 * Tapping a row opens a circle, opens a full list or sends a join request, and any zone state
 * change reloads everything.
 */
package com.zaltaza.wisdom.social.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.zaltaza.wisdom.base.BaseFragment;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.base.model.GlobalToken;
import com.zaltaza.wisdom.mine.presenter.MyZonePresenter;
import com.zaltaza.wisdom.mine.view.MyZoneView;
import com.zaltaza.wisdom.social.activity.AllZoneActivity;
import com.zaltaza.wisdom.social.activity.AllZoneActivity2;
import com.zaltaza.wisdom.social.activity.ZoneDetailActivity;
import com.zaltaza.wisdom.social.adapter.ZoneSectionMultiAdapter;
import com.zaltaza.wisdom.social.model.MyZone;
import com.zaltaza.wisdom.social.model.Topic;
import com.zaltaza.wisdom.social.model.ZoneSectionMulti;
import com.zaltaza.wisdom.social.model.ZoneState;
import com.zaltaza.wisdom.social.model.ZoneStateEvent;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action1;

public class ZoneFragment extends BaseFragment<MyZonePresenter, MyZoneView> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, MyZoneView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Rows in display order. The span lookup and both click handlers index this list directly by
     * adapter position, so it must stay in step with the adapter's rows.
     */
    private List<ZoneSectionMulti> sectionList;
    private ZoneSectionMultiAdapter adapter;
    /**
     * Stays -1 until a join icon is tapped; after that it holds the adapter position of that row.
     */
    private int selectedPosition = -1;
    private String userId;
    /**
     * Caps the joined section at eight tiles. showZones still keeps the full list in myZones for
     * the see-all screen.
     */
    private int joinedZoneLimit = 8;
    /**
     * Holds the full joined list from the last non-empty showZones. Its header row exists only
     * after this is set, so it is non-null whenever that header can be tapped.
     */
    private List<MyZone> myZones;

    @Override
    protected void managerArguments() {

    }

    @NonNull
    @Override
    protected PresenterFactory<MyZonePresenter> getPresenterFactory() {
        return new PresenterFactory<MyZonePresenter>() {
            @NonNull
            @Override
            public MyZonePresenter create() {
                return new MyZonePresenter();
            }
        };
    }

    @Override
    protected void initView() {
        // Falls back to an empty id when none is stored, and that empty id is then sent with every
        // request.
        userId = (String) SPUtils.get(mContext, "userId", "");
        initRefreshLayout();
        initEmptyView(recyclerView);
        // This must run before loadZoneData, because loadZoneData calls the adapter that is
        // created here.
        initRecyclerView();
        showLoadingDialog();
        loadZoneData();
        bindListeners();
    }

    private void bindListeners() {
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    private void loadZoneData() {
        // Blanks the rows shown before the new request, so a reload does not briefly show the old
        // sections.
        adapter.replaceData(new ArrayList<ZoneSectionMulti>());
        // Sends an empty token when GlobalToken has none (TextUtils.isEmpty also covers null). The
        // circle name filter is always empty here.
        mPresenter.getZoneInfo(userId, TextUtils.isEmpty(GlobalToken.getToken()) ? "" : GlobalToken.getToken(), "");
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        sectionList = new ArrayList<ZoneSectionMulti>();
        adapter = new ZoneSectionMultiAdapter(sectionList);
        // Each row sets its own width in grid columns, so header rows and full-width recommended
        // rows take more columns than joined tiles.
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return sectionList.get(position).getSpanSize();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * 下拉刷新
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.refreshColor));
        // Pull-to-refresh stays off until the first response reaches resetRefreshState, which
        // stops a refresh from starting while the first load is still running.
        refreshLayout.setEnabled(false);
    }

    @Override
    public void onRefresh() {
        loadZoneData();
    }

    /**
     * Stops the spinner if one is running and turns pulling back on, so every path that ends a
     * load must call this.
     */
    private void resetRefreshState(SwipeRefreshLayout layout) {
        if (layout.isRefreshing()) {
            layout.setRefreshing(false);
        }
        if (!layout.isEnabled()) {
            layout.setEnabled(true);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_zone;
    }

    @Override
    public void loadFail() {

    }

    @Override
    public void loadSuccess() {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showZones(List<MyZone> zones) {
        if (null != zones && zones.size() > 0) {
            myZones = zones;
            List<MyZone> list;
            // With 10 joined zones, the grid shows the first 8 (subList indexes 0 to 7), while
            // myZones keeps all 10.
            if (zones.size() > joinedZoneLimit) {
                list = zones.subList(0, joinedZoneLimit);
            } else
                list = zones;
            // The header is added only when at least one zone came back.
            sectionList.add(new ZoneSectionMulti(ZoneSectionMulti.ZONE_JOIN_SECTION, "我加入的研学", ZoneSectionMulti.SPAN_4));
            Observable.from(list)
                    .subscribe(new Action1<MyZone>() {
                        @Override
                        public void call(MyZone myZone) {
                            addZone(myZone);
                        }

                        private void addZone(MyZone myZone) {
                            sectionList.add(new ZoneSectionMulti(ZoneSectionMulti.ZONE_JOIN, myZone, ZoneSectionMulti.SPAN_1));
                        }
                    });
        }

        // Hot zones are requested whether or not any joined zones came back, and the rows only
        // reach the screen once the hot-zone callback renders them.
        mPresenter.getHotZoneInfo(userId, TextUtils.isEmpty(GlobalToken.getToken()) ? "" : GlobalToken.getToken(), "");
    }

    @Override
    public void showZoneMessage(String msg) {
        // On this path no joined rows are added, but the next step still loads hot zones.
        resetRefreshState(refreshLayout);
        dismissLoadingDialog();
        mPresenter.getHotZoneInfo(userId, TextUtils.isEmpty(GlobalToken.getToken()) ? "" : GlobalToken.getToken(), "");
    }

    @Override
    public void appendZones(final List<MyZone> zones) {
        if (null != zones && zones.size() > 0) {
            final List<MyZone> list = new ArrayList<>();
            // The header is added before filtering, so it can appear with no rows under it if no
            // zone passes the filter.
            sectionList.add(new ZoneSectionMulti(ZoneSectionMulti.ZONE_RECOMMEND_SECTION, "推荐加入的研学", ZoneSectionMulti.SPAN_4));
            for (int i = 0; i < zones.size(); i++) {
                MyZone zone = zones.get(i);
                // A zone is kept only if its post name and post content are both non-empty. The
                // scan stops once 8 are kept: if 20 zones come back and only the third fails the
                // filter, zones 1 to 9 are scanned.
                if (!TextUtils.isEmpty(zone.getPostName()) && !TextUtils.isEmpty(zone.getPostContent())) {
                    list.add(zone);
                }
                if (list.size() >= 8)
                    break;
            }

            Observable.from(list)
                    .subscribe(new Action1<MyZone>() {
                        @Override
                        public void call(MyZone myZone) {
                            addZone(myZone);
                        }

                        private void addZone(MyZone myZone) {
                            sectionList.add(new ZoneSectionMulti(ZoneSectionMulti.ZONE_RECOMMEND, myZone, ZoneSectionMulti.SPAN_4));
                        }
                    });
        }
        // When both sections are empty, the empty view is shown instead of rows.
        if (null != sectionList && sectionList.size() > 0) {
            adapter.replaceData(sectionList);
        } else {
            adapter.setEmptyView(notDataView);
        }

        resetRefreshState(refreshLayout);
        dismissLoadingDialog();
    }

    @Override
    public void showZoneError(String msg) {
        // Joined rows already added by showZones are still shown, even though the hot-zone request
        // failed.
        if (null != sectionList && sectionList.size() > 0) {
            adapter.replaceData(sectionList);
        } else {
            adapter.setEmptyView(notDataView);
        }
        resetRefreshState(refreshLayout);
        dismissLoadingDialog();
    }

    @Override
    public void showZoneState(ZoneState state) {
        // After a join or leave, everything is rebuilt from the server rather than only the
        // changed row.
        loadZoneData();
    }

    @Override
    public void showTopic(Topic topic) {

    }

    @Override
    public void showTopicError(String result) {

    }

    @Override
    public void showZoneStateError(String result) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ZoneSectionMulti item = sectionList.get(position);
        // Only recommended rows react to child clicks; joined tiles and headers are handled in
        // onItemClick.
        if (item.getItemType() != ZoneSectionMulti.ZONE_RECOMMEND)
            return;
        switch (view.getId()) {
            default:
                break;
            case R.id.ll_post:
            case R.id.iv_zone:
                String count = item.getMyZone().getIsUserCount();
                String state = item.getMyZone().getState();
                // The circle opens only when the user count is not "0" and the state is "1";
                // otherwise a toast asks the user to join first. The literals sit on the left of
                // equals, so null fields go to the toast branch.
                if (!"0".equals(count) && "1".equals(state)) {
                    MyZone zone = item.getMyZone();
                    Intent intent = new Intent(mContext, ZoneDetailActivity.class);
                    intent.putExtra("circleId", zone.getCircleId());
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(BaseApplication.getContext(), "请先加入圈子！");
                }
                break;
            case R.id.iv_join:
                selectedPosition = position;
                // A join request is sent, with type "0", only while the count is "0", so tapping
                // the icon on a circle the user already has does nothing.
                if ("0".equals(item.getMyZone().getIsUserCount()))
                    requestZoneStateUpdate(item.getMyZone().getCircleId(), "0");
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ZoneSectionMulti item = sectionList.get(position);
        switch (item.getItemType()) {
            case ZoneSectionMulti.ZONE_JOIN:
                MyZone zone = item.getMyZone();
                Intent intent = new Intent(mContext, ZoneDetailActivity.class);
                intent.putExtra("circleId", zone.getCircleId());
                startActivity(intent);
                break;
            case ZoneSectionMulti.ZONE_JOIN_SECTION:
                Intent joinedIntent = new Intent(mContext, AllZoneActivity.class);
                // The cast needs the list given to showZones to be an ArrayList of Parcelable
                // items. The whole list goes to the see-all screen, not only the eight shown
                // tiles.
                joinedIntent.putParcelableArrayListExtra("zoneList", (ArrayList<? extends Parcelable>) myZones);//传递已加入的所有圈子数据集
                joinedIntent.putExtra("type", "mine");
                startActivity(joinedIntent);
                break;
            case ZoneSectionMulti.ZONE_RECOMMEND_SECTION:
                // The recommended see-all screen gets no extras.
                Intent hotIntent = new Intent(mContext, AllZoneActivity2.class);
                startActivity(hotIntent);
                break;
            default:
                break;
        }
    }

    private void requestZoneStateUpdate(String circleId, String type) {
        mPresenter.updateZoneState(userId, TextUtils.isEmpty(GlobalToken.getToken()) ? "" : GlobalToken.getToken(), circleId, type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here must stay paired with the unregister in onDestroy, or EventBus keeps
        // delivering events to a destroyed fragment and holds a reference to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onZoneStateChange(ZoneStateEvent event) {
        // Any non-null zone state event rebuilds both sections.
        if (event != null)
            loadZoneData();
    }
}
