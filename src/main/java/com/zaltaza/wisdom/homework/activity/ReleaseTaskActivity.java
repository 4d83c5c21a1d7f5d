/*
 * Lists released tasks in pages, grouped under release-time headers, and lets the user filter the
 * list by class through a drop-down. initView reads the user id, sets up the refresh layout and
 * the list, then loadData asks the presenter for a task page and the class list. Results return
 * through showReleaseResult, showClassOptions and showError. pageNum and classId are shared by
 * refresh, load-more and class choice: picking a class stores its id and calls onRefresh, which
 * goes back to page 1 and reloads.
 */
package com.zaltaza.wisdom.homework.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.homework.adapter.GetAllClassListAdapter;
import com.zaltaza.wisdom.homework.adapter.ReleaseTaskAdapter;
import com.zaltaza.wisdom.homework.presenter.ReleaseTaskPresenter;
import com.zaltaza.wisdom.homework.model.GetAllClassListInfo;
import com.zaltaza.wisdom.homework.model.ReleaseTaskInfo;
import com.zaltaza.wisdom.homework.model.ReleaseTaskMulti;
import com.zaltaza.wisdom.homework.view.ReleaseTaskView;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.zaltaza.wisdom.widget.CustomLoadMoreView;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

public class ReleaseTaskActivity extends BaseActivity<ReleaseTaskPresenter, ReleaseTaskView> implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        ReleaseTaskView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.homeWork_releaseTask)
    RecyclerView homeWorkReleaseTask;
    @BindView(R.id.homeWork_releaseTask_refreshLayout)
    SwipeRefreshLayout homeWorkReleaseTaskRefreshLayout;
    @BindView(R.id.homeWork_releaseTask_back)
    LinearLayout homeWorkReleaseTaskBack;
    @BindView(R.id.homeWork_releaseTask_class)
    LinearLayout homeWorkReleaseTaskClass;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.homeWork_releaseTask_txtCLass)
    TextView homeWorkReleaseTaskTxtCLass;
    /**
     * The next page to request. It starts at 1, goes up only after a full page arrives, and
     * onRefresh sets it back to 1.
     */
    private int pageNum = 1;
    /**
     * Class filter sent with every task request; it starts at 0 and is replaced by the id of the
     * chosen class.
     */
    private int classId = 0;
    private String userId;
    private ReleaseTaskAdapter adapter;
    /**
     * Handed to the adapter when it is built; showReleaseResult appends to it directly before
     * notifyDataSetChanged, and the item click handler reads from it by position.
     */
    private List<ReleaseTaskMulti> releaseTaskItems;
    private PopupWindow popupWindow;
    /**
     * Set by showClassOptions from the presenter's result; the drop-down adapter and its click
     * handler both read it.
     */
    private List<GetAllClassListInfo> classList;
    private ClassChoosePopupWindow classPopupWindow;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_releasetask;
    }

    @Override
    public void initView() {
        userId = (String) SPUtils.get(mContext, "userId", "");
        // The dialog stays up until showReleaseResult or showError dismisses it.
        showLoadingDialog();
        initRefreshLayout();
        initRecyclerView();
        initEmptyView(homeWorkReleaseTask);
        loadData();
        initListeners();
    }

    private void initListeners() {
        homeWorkReleaseTaskBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        homeWorkReleaseTaskClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClassPopup(v);
            }
        });
        /*
         列表点击事件
         */
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A time header holds no task and opens nothing.
                if (releaseTaskItems.get(position).getItemType() == ReleaseTaskMulti.TYPE_ENTITY) {
                    Intent intent = new Intent(mContext, HomeWorkDetailActivity.class);
                    intent.putExtra("taskId", releaseTaskItems.get(position).getTaskListBean().getId());
                    startActivity(intent);
                }
            }
        });
    }

    private void loadData() {
        loadTasks(classId);
        mPresenter.getAllClassList(userId, TokenUtils.getToken());
    }

    private void loadTasks(int classId) {
        // Page size is 3, and showReleaseResult compares the row count against the same 3 to
        // decide whether another page exists.
        mPresenter.getReleaseTaskInfo(userId, TokenUtils.getToken(), pageNum, 3, classId);
    }

    private void initRecyclerView() {
        homeWorkReleaseTask.setLayoutManager(new LinearLayoutManager(mContext));
        releaseTaskItems = new ArrayList<>();
        adapter = new ReleaseTaskAdapter(releaseTaskItems);
        adapter.setOnLoadMoreListener(this, homeWorkReleaseTask);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        homeWorkReleaseTask.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        homeWorkReleaseTaskRefreshLayout.setOnRefreshListener(this);
        homeWorkReleaseTaskRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.refreshColor));
        // Pull-to-refresh starts disabled; updateRefreshState enables it after the first response,
        // whether it succeeded or failed.
        homeWorkReleaseTaskRefreshLayout.setEnabled(false);
    }

    @NonNull
    @Override
    protected PresenterFactory<ReleaseTaskPresenter> getPresenterFactory() {
        return new PresenterFactory<ReleaseTaskPresenter>() {
            @NonNull
            @Override
            public ReleaseTaskPresenter create() {
                return new ReleaseTaskPresenter();
            }
        };
    }

    @Override
    public void showProgressDialog() {
    }

    /**
     * Closes every pending state a request may have opened: the loading dialog, the load-more
     * footer and the refresh spinner.
     */
    @Override
    public void showError(String msg) {
        dismissLoadingDialog();
        adapter.loadMoreFail();
        updateRefreshState(homeWorkReleaseTaskRefreshLayout);
        ToastUtils.showShort(mContext, msg);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void loadSuccess() {
    }

    @Override
    public void loadFail() {
    }

    @Override
    public void showReleaseResult(ReleaseTaskInfo result) {
        dismissLoadingDialog();
        List<ReleaseTaskInfo.RowsBean> rows = result.getRows();
        adapter.loadMoreComplete();
        // Rows are groups, not tasks. Each row with tasks adds one TYPE_TIME header followed by
        // one TYPE_ENTITY item per task, and a row with no tasks adds nothing. For example, rows
        // with 2 and 0 tasks add three items.
        if (rows != null && rows.size() > 0) {
            // Page 1 means a first load or a refresh, so the old items are dropped before new ones
            // are appended.
            if (pageNum == 1) {
                adapter.replaceData(new ArrayList<ReleaseTaskMulti>());
            }
            for (int i = 0; i < rows.size(); i++) {
                ReleaseTaskInfo.RowsBean rowsBean = rows.get(i);
                List<ReleaseTaskInfo.RowsBean.TaskListBean> taskList = rowsBean.getTaskList();
                if (taskList != null && taskList.size() > 0) {
                    releaseTaskItems.add(new ReleaseTaskMulti(ReleaseTaskMulti.TYPE_TIME, rowsBean.getGroupReleaseTime()));
                    for (int j = 0; j < taskList.size(); j++) {
                        releaseTaskItems.add(new ReleaseTaskMulti(ReleaseTaskMulti.TYPE_ENTITY, taskList.get(j)));
                    }
                }
            }
            adapter.notifyDataSetChanged();
            // Fewer than 3 rows means the last page, so load-more is turned off; a full page moves
            // pageNum on. If the last page holds exactly 3 rows, one more request returns nothing
            // and goes to the else branch.
            if (rows.size() < 3) {
                adapter.setEnableLoadMore(false);
            } else {
                pageNum++;
                if (!adapter.isLoadMoreEnable()) {
                    adapter.setEnableLoadMore(true);
                }
            }
        } else {
            // An empty first page shows the empty view; an empty later page only stops load-more
            // and keeps the items already listed.
            if (pageNum == 1) {
                adapter.replaceData(new ArrayList<ReleaseTaskMulti>());
                adapter.setEmptyView(notDataView);
            }
            adapter.setEnableLoadMore(false);
        }
        //关闭刷新动画
        updateRefreshState(homeWorkReleaseTaskRefreshLayout);
    }

    /**
     * Stops the spinner and turns the pull gesture back on after initRefreshLayout disabled it.
     */
    private void updateRefreshState(SwipeRefreshLayout refreshLayout) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (!refreshLayout.isEnabled()) {
            refreshLayout.setEnabled(true);
        }
    }

    @Override
    public void showClassOptions(List<GetAllClassListInfo> classList) {
        this.classList = new ArrayList<>();
        this.classList = classList;
    }

    @Override
    public void onRefresh() {
        // Load-more is turned off while page 1 reloads, so scrolling cannot request a later page
        // at the same time; a full page turns it back on.
        adapter.setEnableLoadMore(false);
        pageNum = 1;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current pageNum, which showReleaseResult already moved on after the last full
        // page.
        loadTasks(classId);
    }


    /**
     * 改变背景透明度
     */
    private void setWindowAlpha(float bgAlpha) {
        // Dims the whole activity window to 0.8 while the drop-down is open; the dismiss listener
        // sets it back to 1.0.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private void showClassPopup(View parent) {
        // Tapping the class bar toggles the window: an open window is closed, and otherwise it is
        // shown under the bar with the background dimmed.
        if (classPopupWindow != null) {
            if (classPopupWindow.isShowing()) {
                classPopupWindow.dismiss();
            } else {
                classPopupWindow.showAsDropDown(parent, 0, 0);
                //设置背景透明度
                setWindowAlpha(0.8f);
            }
        } else {
            classPopupWindow = new ClassChoosePopupWindow(this);
            //设置弹出窗体消失监听
            classPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //恢复背景透明度
                    setWindowAlpha(1.0f);
                }
            });
            classPopupWindow.showAsDropDown(parent, 0, 0);
            //设置背景透明度
            setWindowAlpha(0.8f);
        }
        // On every tap, including the tap that closes the window, the list gets a new adapter over
        // the current classList.
        RecyclerView classListView = classPopupWindow.classListView;
        classListView.setLayoutManager(new LinearLayoutManager(mContext));
        final GetAllClassListAdapter adapter = new GetAllClassListAdapter(classList);
        classListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReleaseTaskActivity.this.showLoadingDialog();
                // Choosing a class stores its id, shows grade name plus class name in the bar,
                // closes the window (which restores the alpha) and reloads from page 1 with the
                // new filter.
                classId = classList.get(position).getClassId();
                homeWorkReleaseTaskTxtCLass.setText(classList.get(position).getGradeName() + classList.get(position).getClassName());
                classPopupWindow.dismiss();
                onRefresh();
            }
        });
    }

}
