/*
 * Shows the user's messages in a paged, pull-to-refresh list and opens each one when tapped. The
 * first load, a refresh and a push-notification reload all start with the OA request. Whether that
 * succeeds (showNewMessages) or fails (showLoadError), it then requests a page of the message
 * list, whose reply lands in showMessageList or showFailure. The pageIndex field is shared by
 * these callbacks; refresh and notification reloads reset it to 1 and clear the rows. Tapping an
 * unread row asks the server to mark it read before opening it, and a ReadStatusEvent can start
 * the same update for a given row.
 */
package com.zaltaza.wisdom.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseFragment;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.homework.model.NotificationEvent;
import com.zaltaza.wisdom.homework.model.ReadStatusEvent;
import com.zaltaza.wisdom.message.activity.ContactActivity;
import com.zaltaza.wisdom.message.adapter.NewMessageAdapter;
import com.zaltaza.wisdom.message.presenter.MessagePresenter;
import com.zaltaza.wisdom.message.model.Message;
import com.zaltaza.wisdom.message.model.NewMessage;
import com.zaltaza.wisdom.message.model.NewMessageList;
import com.zaltaza.wisdom.message.model.WorkEntity;
import com.zaltaza.wisdom.message.view.MessageView;
import com.zaltaza.wisdom.utils.CommonUtil;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeWorkNoticeFragment extends BaseFragment<MessagePresenter, MessageView> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, NewMessageAdapter.OnItemMenuClickListener, MessageView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Adapter built over messages; it also owns the load-more footer, the empty view and the row
     * popup menu.
     */
    private NewMessageAdapter adapter;
    /**
     * The list handed to the adapter; positions from clicks, read replies and events index
     * straight into it.
     */
    private List<NewMessage> messages;
    /**
     * Next page of the message list to request, starting at 1; it advances only after a full page
     * of 15 rows arrives.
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
        // Read once here and reused for every request; an empty string is used when nothing is
        // stored.
        userId = (String) SPUtils.get(mContext, "userId", "");
        // Order matters: the adapter must exist before setListeners attaches to it, and the
        // refresh layout is disabled before the first load starts.
        initRefreshLayout();
        initRecyclerView();
        initEmptyView(recyclerView);
        loadOAMessage();
        setListeners();
    }

    /**
     * 加载OA消息
     */
    private void loadOAMessage() {
        // Starts every full reload; the reply goes to showNewMessages or showLoadError, and both
        // then request the current page of the message list.
        mPresenter.getOAMessage(userId, TokenUtils.getToken());
    }

    /**
     * 加载消息列表
     */
    private void loadMessageList() {
        // Requests 15 rows per page; showMessageList compares the reply size with the same 15 to
        // decide whether more pages remain.
        mPresenter.getMessageList(userId, TokenUtils.getToken(), pageIndex, 15);
    }

    /**
     * 设置点击事件
     */
    private void setListeners() {
        // Load more is tied to the recycler view's scrolling, which calls onLoadMoreRequested near
        // the end of the list.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setMenuClickListener(this);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        messages = new ArrayList<>();
        adapter = new NewMessageAdapter(messages);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化RefreshLayout
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.refreshColor));
        // Pull-to-refresh stays off until the first reply reaches finishRefresh, so a pull cannot
        // start a second load chain before the first one ends.
        refreshLayout.setEnabled(false);
    }

    @Override
    public void showWorkListError(String result) {
    }

    @Override
    public void showDeleteSuccess(String result, int position) {
        // The row's popup is closed before the row is removed at the position the delete was
        // issued for.
        adapter.dismissPopup();
        adapter.remove(position);
    }

    @Override
    public void showToast(String message) {
        adapter.dismissPopup();
        ToastUtils.showShort(BaseApplication.getContext(), message);
    }

    @Override
    public void showNoticeList(List<Message> messageList) {
    }

    @Override
    public void showWorkList(WorkEntity workEntity) {
    }

    @Override
    public void showNewMessages(List<NewMessage> list) {
        // OA messages are appended first, so they sit above the paged rows; the paged list loads
        // next whether or not any arrived.
        if (list != null && list.size() > 0) adapter.addData(list);
        loadMessageList();
    }

    @Override
    public void showLoadError(String error) {
        // An OA failure is not shown to the user; the paged list still loads.
        loadMessageList();
    }

    @Override
    public void showMessageList(NewMessageList newMessageList) {
        // Ends the footer's loading state before deciding whether more pages can be requested.
        adapter.loadMoreComplete();
        if (newMessageList == null || newMessageList.getRows() == null || newMessageList.getRows().size() <= 0) {
            adapter.setEnableLoadMore(false);
            // The empty view replaces the list only when nothing at all is shown, so OA rows
            // already added are kept even if the first page is empty.
            if (pageIndex == 1 && messages.size() == 0) {
                adapter.replaceData(new ArrayList<>());
                adapter.setEmptyView(notDataView);
            }
        } else {
            List<NewMessage> newMessages = newMessageList.getRows();
            if (newMessages != null && newMessages.size() > 0) adapter.addData(newMessages);
            // Example: with pageIndex 1, a reply of 15 rows moves it to 2 and keeps load more on;
            // a reply of 7 rows turns load more off and leaves pageIndex at 1.
            if (newMessages.size() < 15) {
                adapter.setEnableLoadMore(false);
            } else {
                pageIndex++;
                if (!adapter.isLoadMoreEnable()) adapter.setEnableLoadMore(true);
            }
        }
        // Runs on every outcome, so the spinner stops and pull-to-refresh comes back on after
        // initRefreshLayout or onLoadMoreRequested turned it off.
        finishRefresh(refreshLayout);
    }

    @Override
    public void showFailure(String failure) {
        finishRefresh(refreshLayout);
        adapter.loadMoreComplete();
        // loadMoreFail shows the footer's failed state after its loading state has ended.
        adapter.loadMoreFail();
        // Same rule as in showMessageList: the empty view appears only if nothing is listed on
        // page 1.
        if (pageIndex == 1 && messages.size() == 0) {
            adapter.replaceData(new ArrayList<>());
            adapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void showReadSuccess(String result, int position) {
        NewMessage newMessage = messages.get(position);
        // Any non-empty read time counts as read, because onItemClick and onReadStatusChanged only
        // test for emptiness; the row is then redrawn and opened.
        newMessage.setReadTime("yidu");
        adapter.setData(position, newMessage);
        openMessage(position);
    }

    /**
     * 消息跳转
     */
    private void openMessage(int position) {
        // CommonUtil.pushMessageJump picks the destination from the message's procedure type and
        // its extra JSON.
        NewMessage newMessage = messages.get(position);
        String bdMessageProcType = newMessage.getBdMessageProcType();
        String extraMapJson = newMessage.getExtraMapJson();
        //消息跳转
        CommonUtil.pushMessageJump(mContext, bdMessageProcType, extraMapJson);
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void showReadFail(String message, int position) {
        // A failed read update still opens the message; the row stays unread, so its next tap
        // tries the update again.
        openMessage(position);
    }


    @Override
    public void onRefresh() {
        // Load more is switched off while the list is cleared, so the footer cannot request a page
        // during the reload.
        adapter.setEnableLoadMore(false);
        pageIndex = 1;
        // Rows are cleared before the OA request so the refetched messages are not appended to the
        // old ones.
        adapter.replaceData(new ArrayList<>());
        loadOAMessage();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled during load more so a refresh cannot reset pageIndex in the
        // middle of a page; finishRefresh turns it back on.
        refreshLayout.setEnabled(false);
        loadMessageList();
    }

    /**
     * 结束刷新状态并重新启用下拉刷新
     */
    private void finishRefresh(SwipeRefreshLayout refreshLayout) {
        // Each step is checked first, so calling this when no refresh is running and pull is
        // already enabled does nothing.
        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
        if (!refreshLayout.isEnabled()) refreshLayout.setEnabled(true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NewMessage newMessage = messages.get(position);
        // An unread row is first marked read on the server, and showReadSuccess then opens it. A
        // row that is already read opens at once.
        if (TextUtils.isEmpty(newMessage.getReadTime())) {
            //更新已读状态
            updateReadStatus(newMessage.getId(), position);
        } else {
            openMessage(position);
        }
    }


    @Override
    public void onItemMenuClick(int position) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment stays registered from onCreate until onDestroy, so read-status and
        // notification events reach it for that whole span.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadSuccess() {

    }

    @Override
    public void loadFail() {

    }

    @Subscribe
    public void onReadStatusChanged(ReadStatusEvent readStatusEvent) {
        if (readStatusEvent != null) {
            int position = readStatusEvent.getPosition();
            // Events whose position lies past the end of messages are ignored, and rows that
            // already have a read time are left alone.
            if (messages.size() - 1 >= position) {
                NewMessage newMessage = messages.get(position);
                if (TextUtils.isEmpty(newMessage.getReadTime())) {
                    updateReadStatus(newMessage.getId(), position);
                }
            }
        }
    }

    /**
     * 更新已读状态
     */
    private void updateReadStatus(String id, int position) {
        mPresenter.updateRead(userId, TokenUtils.getToken(), id, position);
    }

    /**
     * 收到推送后刷新
     */
    @Subscribe
    public void onNotificationClicked(NotificationEvent notificationEvent) {
        // A clicked push notification resets paging, clears the rows and reruns the full
        // OA-then-list load.
        if (notificationEvent != null) {
            pageIndex = 1;
            adapter.replaceData(new ArrayList<>());
            loadOAMessage();
        }
    }

    @OnClick(R.id.iv_contact)
    public void onViewClicked() {
        // Opens the contacts screen; the view binding routes contact icon clicks here.
        startActivity(new Intent(mContext, ContactActivity.class));
    }
}
