/*
 * Shows the user's notices in a pull-to-refresh list backed by a MessagePresenter. initView wires
 * up the refresh layout and the adapter, installs the empty view and fires the first load. Each
 * refresh asks the presenter for notices of the getType() value using the stored user id and
 * token, and the answer comes back through showNoticeList or showError. Only those two MessageView
 * callbacks do anything; the rest are empty, so other message events are ignored by this tab.
 */
package com.zaltaza.wisdom.message.fragment;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseFragment;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.message.adapter.MessageAdapter;
import com.zaltaza.wisdom.message.model.Message;
import com.zaltaza.wisdom.message.model.NewMessage;
import com.zaltaza.wisdom.message.model.NewMessageList;
import com.zaltaza.wisdom.message.model.WorkEntity;
import com.zaltaza.wisdom.message.presenter.MessagePresenter;
import com.zaltaza.wisdom.message.view.MessageView;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The 通知 tab of MessageFragment: the user's notices from the outside systems.
 */
public class NoticeFragment extends BaseFragment<MessagePresenter, MessageView> implements MessageView, SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout refreshLayout;
    private MessageAdapter adapter;

    /** The agency-task type this tab lists. */
    protected String getType() {
        // Protected, so a subclass can list a different type; every load passes this value.
        return "1";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_message_notice;
    }

    @NonNull
    @Override
    protected PresenterFactory<MessagePresenter> getPresenterFactory() {
        // Each create() call returns a new MessagePresenter.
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
        refreshLayout = getView().findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = getView().findViewById(R.id.recyclerView);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.refreshColor));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty; the adapter must exist before the onRefresh call below, because results
        // are written into it.
        adapter = new MessageAdapter(new ArrayList<Message>());
        recyclerView.setAdapter(adapter);
        initEmptyView(recyclerView);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // userId falls back to an empty string when nothing is saved, and the request is still
        // sent with it.
        mPresenter.getHomeNotice((String) SPUtils.get(mContext, "userId", ""), TokenUtils.getToken(), getType());
    }

    @Override
    public void showNoticeList(List<Message> list) {
        refreshLayout.setRefreshing(false);
        // A null result from the presenter becomes an empty list, so replaceData always gets a
        // list and the old rows are cleared.
        adapter.replaceData(list == null ? new ArrayList<Message>() : list);
        // Only an empty result installs the no-data view.
        if (adapter.getData().isEmpty()) {
            adapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Stops the spinner and shows a toast through the application context; rows already shown
        // are kept, because the data is not replaced.
        refreshLayout.setRefreshing(false);
        ToastUtils.showShort(BaseApplication.getContext(), errorMsg);
        adapter.setEmptyView(errorView);
    }

    @Override
    public void showNewMessages(List<NewMessage> newMessages) {
    }

    @Override
    public void showWorkList(WorkEntity entity) {
    }

    @Override
    public void showMessageList(NewMessageList messageList) {
    }

    @Override
    public void showReadSuccess(String message, int position) {
    }

    @Override
    public void showToast(String message) {
    }

    @Override
    public void showDeleteSuccess(String message, int position) {
    }

    @Override
    public void showWorkListError(String result) {
    }

    @Override
    public void showReadFail(String message, int position) {
    }

    @Override
    public void showLoadError(String msg) {
    }

    @Override
    public void showFailure(String msg) {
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
