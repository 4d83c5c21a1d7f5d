/*
 * Lists exams fetched from the address given as the "requestUrl" intent extra, and opens an exam's
 * score list or report in BackWebActivity. initView sets up the refresh layout and the recycler,
 * then calls loadExams. loadExams makes an RxJava request on an io thread and delivers the result
 * on the main thread. The first load and each pull-to-refresh both go through loadExams, whose
 * callbacks stop the spinner and either fill the adapter or show the empty view. onDestroy cancels
 * the held subscription.
 */
package com.zaltaza.wisdom.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.application.api.AppTabService;
import com.zaltaza.wisdom.application.adapter.SelectExamAdapter;
import com.zaltaza.wisdom.application.model.SelectExam;
import com.zaltaza.wisdom.base.BaseCommonActivity;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.network.ApiClient;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectExamActivity extends BaseCommonActivity
        implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.customTitle)
    CustomPageTitleView customTitle;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private AppTabService examService;
    private Subscription subscription;

    private String requestUrl;
    /**
     * The list handed to the adapter; item clicks read from it by position, so it must stay in
     * step with the rows shown.
     */
    private List<SelectExam> examList;
    private SelectExamAdapter examAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            requestUrl = intent.getStringExtra("requestUrl");
        }
        // A logged-in service from ApiClient is used for every request on this page.
        examService = ApiClient.getInstance().createLoggedService(AppTabService.class);
        customTitle.setOnLeftClickListener(new CustomPageTitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        // initRecycler must run before loadExams and the click listener below, since both use
        // examAdapter.
        initRefresh();
        initRecycler();
        initEmptyView(recyclerView);
        loadExams();
        //点击查看成绩和报告
        examAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stays empty for any child id other than the two buttons, which leads to the
                // no-data toast.
                String requestUrl = ""; //请求地址
                switch (view.getId()) {
                    case R.id.iv_gradeList:
                        //查看成绩
                        requestUrl = examList.get(position).getAchievementUrl();
                        break;
                    case R.id.iv_gradeReport:
                        //查看报告
                        requestUrl = examList.get(position).getReportUrl();
                        break;
                }
                // An empty or null address for the chosen item gives a toast instead of opening
                // the page.
                if (!TextUtils.isEmpty(requestUrl)) {
                    Intent intent = new Intent(mContext, BackWebActivity.class);
                    intent.putExtra("url", requestUrl);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(BaseApplication.getContext(), "暂无数据");
                }

            }
        });
    }

    private void loadExams() {
        // The subscription is kept so onDestroy can cancel a pending request.
        subscription = examService.getYcKaoYueTeacherList(requestUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<List<SelectExam>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list is emptied and the empty view is shown, so rows from
                        // an earlier load disappear.
                        finishRefresh(refreshLayout);
                        examAdapter.replaceData(new ArrayList<SelectExam>());
                        examAdapter.setEmptyView(notDataView);
                    }

                    @Override
                    public void onNext(BaseResponse<List<SelectExam>> response) {
                        // finishRefresh runs in both onNext and onError, so the spinner stops
                        // whichever way the request ends.
                        finishRefresh(refreshLayout);
                        showExams(response);
                    }
                });
    }

    /**
     * 数据填充
     */
    private void showExams(BaseResponse<List<SelectExam>> response) {
        // A null or empty data list is treated like an error: no rows, and the empty view is
        // shown.
        List<SelectExam> list = response.getData();
        if (list != null && list.size() > 0) {
            examAdapter.replaceData(list);
        } else {
            examAdapter.replaceData(new ArrayList<SelectExam>());
            examAdapter.setEmptyView(notDataView);
        }
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.refreshColor));
        // Pull-to-refresh starts disabled and is enabled by finishRefresh after the first load
        // returns, so no refresh can start while the first request is pending.
        refreshLayout.setEnabled(false);
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        examList = new ArrayList<>();
        examAdapter = new SelectExamAdapter(examList);
        recyclerView.setAdapter(examAdapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_select_exam;
    }

    @Override
    public void onRefresh() {
        // A refresh reruns the same request and stores the new subscription in the field.
        loadExams();
    }


    private void finishRefresh(SwipeRefreshLayout refreshLayout) {
        // Both checks make the call a no-op when the layout is already idle and enabled.
        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
        if (!refreshLayout.isEnabled()) refreshLayout.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing here keeps onNext and onError from touching the adapter after the page
        // is closed; a request left running while the page is stopped goes on.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
