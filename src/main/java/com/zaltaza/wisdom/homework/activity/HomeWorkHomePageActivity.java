/*
 * Shows a paged, pull-to-refresh list of homework rows fetched through HomeWorkHomePagePresenter.
 * A tapped row opens DraftActivity, and each of two header images opens its own screen. initView
 * requests page 1, and the presenter answers through showHomePageList or showHomePageError, which
 * share pageNum with onRefresh and onLoadMoreRequested. pageNum names the next page to request:
 * refresh resets it to 1, and only a full page advances it. A HomeWorkUpdateEvent posted on
 * EventBus triggers the same reload as a pull.
 */
package com.zaltaza.wisdom.homework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.homework.adapter.HomeWorkHomePageAdapter;
import com.zaltaza.wisdom.homework.model.HomeWorkHomePageListInfo;
import com.zaltaza.wisdom.homework.model.HomeWorkUpdateEvent;
import com.zaltaza.wisdom.homework.presenter.HomeWorkHomePagePresenter;
import com.zaltaza.wisdom.homework.view.HomeWorkHomePageView;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.SpaceItemDecoration;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.zaltaza.wisdom.widget.CustomLoadMoreView;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeWorkHomePageActivity extends BaseActivity<HomeWorkHomePagePresenter,HomeWorkHomePageView>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,HomeWorkHomePageView {

    @BindView(R.id.customTitle)
    CustomPageTitleView customTitle;
    @BindView(R.id.homeWork_zyht_bzzy_img)
    ImageView homeWorkZyhtBzzyImg;
    @BindView(R.id.homeWork_zyht_jczy_img)
    ImageView homeWorkZyhtJczyImg;
    @BindView(R.id.homeWork_zyht_recyclerView)
    RecyclerView homeWorkZyhtRecyclerView;
    @BindView(R.id.homeWork_zyht_refreshLayout)
    SwipeRefreshLayout homeWorkZyhtRefreshLayout;
    /**
     * 作业列表集合
     */
    private List<HomeWorkHomePageListInfo.RowsBean> homeWorkList;
    /**
     * 作业列表适配器
     */
    private HomeWorkHomePageAdapter adapter;
    /**
     * 当前页
     */
    private int pageNum = 1;
    /**
     * 每页数
     */
    private int pageSize = 5;
    private String userId;

    private int requestCode = 1;

    @Override
    public void initView() {
        // The user id is read once and reused by every page request; the loading dialog shown next
        // is dismissed by either presenter callback.
        userId = (String) SPUtils.get(mContext,"userId","");
        showLoadingDialog();
        // The refresh layout and adapter must exist before loadHomeWork, since the response writes
        // into both, and bindListeners needs the adapter built by initRecyclerView.
        initRefreshLayout();
        initRecyclerView();
        initEmptyView(homeWorkZyhtRecyclerView);
        loadHomeWork();
        bindListeners();
    }

    private void bindListeners(){
        //左侧点击事件
        customTitle.setOnLeftClickListener(new CustomPageTitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        //点击进入某个作业内容
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext,DraftActivity.class);
                // The row comes from the adapter's own data, so it matches what is on screen even
                // after a refresh; this putExtra overload needs RowsBean to be Serializable or
                // Parcelable.
                intent.putExtra("JobList",(HomeWorkHomePageListInfo.RowsBean)adapter.getData().get(position));
                startActivityForResult(intent,requestCode);
            }
        });
    }

    private void loadHomeWork(){
        // Requests whatever page pageNum names; onRefresh resets it beforehand and
        // showHomePageList advances it afterwards.
        mPresenter.getHomeWorkHomePageInfo(userId,TokenUtils.getToken(),pageNum,pageSize);
    }

    /**
     * 初始化控件试图
     */
    private void initRecyclerView() {
        homeWorkZyhtRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        homeWorkZyhtRecyclerView.addItemDecoration(new SpaceItemDecoration(20));
        homeWorkList = new ArrayList<>();
        adapter = new HomeWorkHomePageAdapter(homeWorkList);
        adapter.setOnLoadMoreListener(HomeWorkHomePageActivity.this,homeWorkZyhtRecyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        homeWorkZyhtRecyclerView.setAdapter(adapter);
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        homeWorkZyhtRefreshLayout.setOnRefreshListener(this);
        homeWorkZyhtRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.refreshColor));
        // Pulling stays off until the first response arrives, because stopRefreshing is what turns
        // it on, so a pull cannot overlap the initial page-1 request.
        homeWorkZyhtRefreshLayout.setEnabled(false);
    }

    /**
     * Runs after every response, failed or not. It hides the spinner and turns pulling back on,
     * whichever request it was.
     */
    private void stopRefreshing(SwipeRefreshLayout refreshLayout) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        if (!refreshLayout.isEnabled()) {
            refreshLayout.setEnabled(true);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_homework_homepage;
    }

    @Override
    public void showProgressDialog() {

    }

    @NonNull
    @Override
    protected PresenterFactory<HomeWorkHomePagePresenter> getPresenterFactory() {
        return new PresenterFactory<HomeWorkHomePagePresenter>() {
            @NonNull
            @Override
            public HomeWorkHomePagePresenter create() {
                return new HomeWorkHomePagePresenter() ;
            }
        };
    }

    @Override
    public void loadSuccess() {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void showError(String error) {

    }

    @OnClick({R.id.homeWork_zyht_bzzy_img, R.id.homeWork_zyht_jczy_img})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.homeWork_zyht_bzzy_img:
                intent = new Intent(mContext,ChooseCourseActivity.class);
                startActivity(intent);
                break;
            case R.id.homeWork_zyht_jczy_img:
                intent = new Intent(mContext,ReleaseTaskActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Switching off pull and load-more while page 1 is in flight stops a second pull or a
        // scroll-triggered request from overlapping it; stopRefreshing turns pulling back on, and
        // a full page turns load-more back on.
        homeWorkZyhtRefreshLayout.setEnabled(false);
        adapter.setEnableLoadMore(false);
        pageNum = 1;
        loadHomeWork();
    }

    @Override
    public void onLoadMoreRequested() {
        // pageNum already points past the last full page received, and a failure leaves it
        // unchanged, so a retry repeats the same page.
        loadHomeWork();
    }

    @Override
    public void showHomePageList(HomeWorkHomePageListInfo info) {
        List<HomeWorkHomePageListInfo.RowsBean> list = info.getRows();
        adapter.loadMoreComplete();
        if(list != null && list.size() > 0){
            // Page 1 replaces everything, so a refresh drops rows from earlier pages; later pages
            // append.
            if (pageNum==1){
                adapter.replaceData(list);
            }else {
                adapter.addData(list);
            }
            //如果当前页数据不满最大分页值，则禁止加载更多,下拉刷新依然有效，加载更多在改变刷新的开关后再打开
            if (list.size() < pageSize){
                adapter.setEnableLoadMore(false);
            }else {
                pageNum ++;
                if (!adapter.isLoadMoreEnable()) {
                    adapter.setEnableLoadMore(true);
                }
            }
        }else {
            // A null or empty rows list on page 1 clears the list and shows the empty view; on a
            // later page it only means no more data, so the shown rows stay.
            if (pageNum==1){
                adapter.replaceData(new ArrayList<HomeWorkHomePageListInfo.RowsBean>());
                adapter.setEmptyView(notDataView);
            }
            adapter.setEnableLoadMore(false);
        }
        stopRefreshing(homeWorkZyhtRefreshLayout);
        dismissLoadingDialog();
    }

    @Override
    public void showHomePageError(String msg) {
        // Marks the load-more footer as failed, then, as on success, stops the spinner and
        // re-enables pulling before showing the message as a short toast.
        adapter.loadMoreFail();
        stopRefreshing(homeWorkZyhtRefreshLayout);
        dismissLoadingDialog();
        ToastUtils.showShort(BaseApplication.getContext(),msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onHomeWorkUpdate receive events; the unregister in onDestroy keeps the
        // bus from holding this activity after it is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onHomeWorkUpdate(HomeWorkUpdateEvent homeWorkUpdateEvent){
        // Any non-null event reloads from page 1 exactly as a manual pull would.
        if (null != homeWorkUpdateEvent){
            onRefresh();
        }
    }

}
