/*
 * Lists the user's homework tasks in pages of 15, with pull-to-refresh and load more, and opens a
 * task's screen when tapped. Each load calls getWorkList, whose reply arrives in showWorkList or
 * showWorkListError; page 1 replaces the rows and later pages append to them. The works list and
 * pageIndex are shared by the callbacks. EventBus events update one row's read status or restart
 * from page 1. A row menu issues a delete, and its success removes that row.
 */
package com.zaltaza.wisdom.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseFragment;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.homework.activity.HomeWorkDetailActivity;
import com.zaltaza.wisdom.homework.activity.ParentWorkListActivity;
import com.zaltaza.wisdom.homework.model.NotificationEvent;
import com.zaltaza.wisdom.homework.model.ReadStatusEvent;
import com.zaltaza.wisdom.message.activity.ContactActivity;
import com.zaltaza.wisdom.message.adapter.NewMessageAdapter2;
import com.zaltaza.wisdom.message.presenter.MessagePresenter;
import com.zaltaza.wisdom.message.model.Message;
import com.zaltaza.wisdom.message.model.NewMessage;
import com.zaltaza.wisdom.message.model.NewMessageList;
import com.zaltaza.wisdom.message.model.WorkEntity;
import com.zaltaza.wisdom.message.view.MessageView;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewMessageFragment extends BaseFragment<MessagePresenter, MessageView> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, NewMessageAdapter2.OnItemMenuClickListener, MessageView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Adapter over works; it also owns the row popup menu and the load-more footer.
     */
    private NewMessageAdapter2 adapter;
    /**
     * Positions from clicks, menu actions and events index straight into this list, which the
     * adapter was built over.
     */
    private List<WorkEntity.RowsBean> works;
    /**
     * Page for the next request; while it is 1, the next reply replaces all rows.
     */
    private int pageIndex = 1;
    private String userId;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_message_homework;
    }

    @NonNull
    @Override
    protected PresenterFactory<MessagePresenter> getPresenterFactory() {
        return new PresenterFactory<MessagePresenter>() {
            @NonNull
            @Override
            public MessagePresenter create() {
                return new MessagePresenter();
            }
        };
    }

    @Override
    protected void managerArguments() {
    }

    @Override
    protected void initView() {
        userId = (String) SPUtils.get(mContext, "userId", "");
        initRefreshLayout();
        initRecyclerView();
        initEmptyView(recyclerView);
        loadWorkList();
        setListeners();
    }

    /**
     * 加载作业列表
     */
    private void loadWorkList() {
        // Requests 15 rows; showWorkList compares the reply size with the same 15.
        mPresenter.getWorkList(userId, TokenUtils.getToken(), pageIndex, 15);
    }

    /**
     * 设置点击事件
     */
    private void setListeners() {
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setMenuClickListener(this);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        works = new ArrayList<>();
        adapter = new NewMessageAdapter2(works);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化RefreshLayout
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.refreshColor));
        // Stays off until the first reply reaches finishRefresh, so no pull can start before the
        // first load ends.
        refreshLayout.setEnabled(false);
    }

    @Override
    public void showWorkList(WorkEntity workEntity) {
        adapter.loadMoreComplete();
        // An empty reply ends load more; on page 1 it also clears the list and shows the empty
        // view.
        if (workEntity == null || workEntity.getRows() == null || workEntity.getRows().size() <= 0) {
            adapter.setEnableLoadMore(false);
            if (pageIndex == 1) {
                adapter.replaceData(new ArrayList<>());
                adapter.setEmptyView(notDataView);
            }
        } else {
            List<WorkEntity.RowsBean> rowsBeanList = workEntity.getRows();
            // Page 1 replaces the whole list, so a refresh or notification reload shows fresh rows
            // without clearing them first; later pages append.
            if (pageIndex == 1) {
                adapter.replaceData(rowsBeanList);
            } else {
                adapter.addData(rowsBeanList);
            }
            // Example: on page 1, a reply of 15 rows moves pageIndex to 2 and keeps load more on;
            // a reply of 9 rows turns it off and pageIndex stays at 1.
            if (workEntity.getRows().size() < 15) {
                adapter.setEnableLoadMore(false);
            } else {
                pageIndex++;
                if (!adapter.isLoadMoreEnable()) adapter.setEnableLoadMore(true);
            }
        }
        // Runs after every reply, so the spinner stops and pull-to-refresh comes back on.
        finishRefresh(refreshLayout);
    }

    @Override
    public void showWorkListError(String result) {
        ToastUtils.showShort(BaseApplication.getContext(), result);
        finishRefresh(refreshLayout);
        adapter.loadMoreComplete();
        adapter.loadMoreFail();
        // On a page-1 failure, any rows already shown are cleared and the empty view appears; a
        // failed later page keeps its rows and shows the footer's failed state.
        if (pageIndex == 1) {
            adapter.replaceData(new ArrayList<>());
            adapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void showDeleteSuccess(String result, int position) {
        // Closes the row's popup, then removes the row at the position the delete was requested
        // for.
        adapter.dismissPopup();
        adapter.remove(position);
    }

    @Override
    public void showToast(String message) {
        adapter.dismissPopup();
        ToastUtils.showShort(BaseApplication.getContext(), message);
    }

    @Override
    public void onRefresh() {
        // Load more is turned off so the footer cannot ask for a later page while page 1 reloads;
        // the rows stay until the reply replaces them.
        adapter.setEnableLoadMore(false);
        pageIndex = 1;
        loadWorkList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled during load more so a refresh cannot reset pageIndex in the
        // middle of a page; finishRefresh turns it back on.
        refreshLayout.setEnabled(false);
        loadWorkList();
    }

    /**
     * 结束刷新状态并重新启用下拉刷新
     */
    private void finishRefresh(SwipeRefreshLayout refreshLayout) {
        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
        if (!refreshLayout.isEnabled()) refreshLayout.setEnabled(true);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WorkEntity.RowsBean rowsBean = works.get(position);
        // Send type 1 opens ParentWorkListActivity, which also gets the student id; any other type
        // opens HomeWorkDetailActivity. Both receive the tapped position and the row's current
        // status.
        if (1 == rowsBean.getSendType()) {
            Intent intent = new Intent(mContext, ParentWorkListActivity.class);
            intent.putExtra("taskId", rowsBean.getTaskId());
            intent.putExtra("stuId", rowsBean.getStuId());
            intent.putExtra("clickPosition", position);
            intent.putExtra("readStatus", rowsBean.getStatus());
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, HomeWorkDetailActivity.class);
            intent.putExtra("taskId", rowsBean.getTaskId());
            intent.putExtra("clickPosition", position);
            intent.putExtra("readStatus", rowsBean.getStatus());
            startActivity(intent);
        }
    }

    @Override
    public void onItemMenuClick(int position) {
        // The delete uses the row's own id, and the position travels with it so showDeleteSuccess
        // removes the same row.
        WorkEntity.RowsBean rowsBean = works.get(position);
        if (rowsBean != null)
            mPresenter.deleteNotice(userId, TokenUtils.getToken(), rowsBean.getId(), position);
    }

    @Override
    public void showMessageList(NewMessageList newMessageList) {
    }

    @Override
    public void showNoticeList(List<Message> messageList) {
    }

    @Override
    public void showNewMessages(List<NewMessage> list) {
    }

    @Override
    public void showLoadError(String error) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment stays registered from onCreate until onDestroy, its whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showReadSuccess(String result, int position) {

    }

    @Override
    public void showReadFail(String message, int position) {

    }

    @Override
    public void showFailure(String failure) {

    }

    @Subscribe
    public void onReadStatusChanged(ReadStatusEvent readStatusEvent) {
        if (readStatusEvent != null) {
            int position = readStatusEvent.getPosition();
            // Events whose position is past the end of works are ignored; otherwise the row takes
            // the event's status and is redrawn in place, with no server call.
            if (works.size() - 1 >= position) {
                WorkEntity.RowsBean rowsBean = works.get(position);
                rowsBean.setStatus(readStatusEvent.getReadStatus());
                adapter.setData(position, rowsBean);
            }
        }
    }

    /**
     * 收到推送后刷新
     */
    @Subscribe
    public void onNotificationClicked(NotificationEvent notificationEvent) {
        // A clicked push notification reloads from page 1; the existing rows stay until the reply
        // replaces them.
        if (notificationEvent != null) {
            pageIndex = 1;
            loadWorkList();
        }
    }

    @Override
    public void loadSuccess() {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void showProgressDialog() {
    }

    @OnClick(R.id.iv_contact)
    public void onViewClicked() {
        // Opens the contacts screen; the view binding routes contact icon clicks here.
        startActivity(new Intent(mContext, ContactActivity.class));
    }
}
