/*
 * Lists the topics for the course saved in preferences, then narrows them on the client to the
 * saved grade. The request sends only the course id. showSubjectInfos reads gradeId and keeps the
 * topics of that grade, or all topics when no grade is saved. Pull to refresh and every
 * FilterEvent on the default EventBus reload the list. Tapping a topic opens ResourceListActivity
 * for it.
 */
package com.zaltaza.wisdom.resource.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseFragment;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.resource.activity.ResourceListActivity;
import com.zaltaza.wisdom.resource.adapter.ResourceSubjectAdapter;
import com.zaltaza.wisdom.resource.model.FilterEvent;
import com.zaltaza.wisdom.resource.model.HomeResourceSubject;
import com.zaltaza.wisdom.resource.presenter.ResourceSubjectPresenter;
import com.zaltaza.wisdom.resource.view.ResourceSubjectView;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 资源平台"专题"页：所选学科的专题，只留所选年级的
 */
public class ResourceSubjectFragment extends BaseFragment<ResourceSubjectPresenter, ResourceSubjectView>
        implements ResourceSubjectView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ResourceSubjectAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate lets an event arrive before initView has built the adapter;
        // onFilterChange guards against that.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void managerArguments() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_resource_list;
    }

    @Override
    protected void initView() {
        // getView() must already return the inflated layout when initView runs.
        refreshLayout = getView().findViewById(R.id.refreshLayout);
        recyclerView = getView().findViewById(R.id.recyclerView);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ResourceSubjectAdapter(new ArrayList<HomeResourceSubject.ResourceInfoBean>());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        initEmptyView(recyclerView);
        adapter.setEmptyView(notDataView);
        onRefresh();
    }

    @NonNull
    @Override
    protected PresenterFactory<ResourceSubjectPresenter> getPresenterFactory() {
        return new PresenterFactory<ResourceSubjectPresenter>() {
            @NonNull
            @Override
            public ResourceSubjectPresenter create() {
                return new ResourceSubjectPresenter();
            }
        };
    }

    @Override
    public void onRefresh() {
        // The grade is not sent; it is applied when the reply arrives, so the request depends only
        // on the user, the token and the course.
        mPresenter.getAllResourceSubject((String) SPUtils.get(mContext, "userId", ""), TokenUtils.getToken(),
                (String) SPUtils.get(mContext, "courseId", ""));
    }

    @Subscribe
    public void onFilterChange(FilterEvent event) {
        // Events that arrive before initView are dropped, since initView performs its own first
        // refresh.
        if (mPresenter != null && adapter != null) {
            onRefresh();
        }
    }

    @Override
    public void showSubjectInfos(List<HomeResourceSubject.ResourceInfoBean> subjectInfos) {
        refreshLayout.setRefreshing(false);
        // The grade is read when the reply arrives, not when the request was sent, so a grade
        // saved in between is the one applied.
        String gradeId = (String) SPUtils.get(mContext, "gradeId", "");
        List<HomeResourceSubject.ResourceInfoBean> shown = new ArrayList<>();
        // A null reply produces an empty list, so the empty view is shown.
        if (subjectInfos != null) {
            for (HomeResourceSubject.ResourceInfoBean info : subjectInfos) {
                // An empty gradeId keeps every topic; otherwise the topic's grade id must match
                // exactly. For example, with gradeId 3, topics of grades 3, 4 and 3 leave two
                // rows.
                if (TextUtils.isEmpty(gradeId) || gradeId.equals(info.getGradeId())) {
                    shown.add(info);
                }
            }
        }
        adapter.replaceData(shown);
    }

    @Override
    public void showSubjectsError(String msg) {
        showError(msg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomeResourceSubject.ResourceInfoBean info = this.adapter.getItem(position);
        Intent intent = new Intent(mContext, ResourceListActivity.class);
        // The clicked topic's id and name are passed under "subjectId" and "subjectName".
        intent.putExtra("subjectId", info.getSubjectId());
        intent.putExtra("subjectName", info.getSubjectName());
        startActivity(intent);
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
        // The presenter can turn the spinner on; every reply and every error turns it off again.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void loadSuccess() {
    }
}
