package com.zaltaza.wisdom.application.fragment;

import android.Manifest;
import android.content.Intent;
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
import com.zaltaza.wisdom.application.activity.BackWebActivity;
import com.zaltaza.wisdom.application.activity.LiveWebActivity;
import com.zaltaza.wisdom.application.activity.NetDiskActivity;
import com.zaltaza.wisdom.application.activity.ThirdPartWebActivity;
import com.zaltaza.wisdom.application.adapter.AppListAdapter;
import com.zaltaza.wisdom.application.model.AppListEntity;
import com.zaltaza.wisdom.application.model.AppListSection;
import com.zaltaza.wisdom.application.presenter.AppListPresenter;
import com.zaltaza.wisdom.application.view.AppListView;
import com.zaltaza.wisdom.base.BaseFragment;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.base.model.GlobalToken;
import com.zaltaza.wisdom.homework.activity.HomeWorkHomePageActivity;
import com.zaltaza.wisdom.mine.api.UserInfoApi;
import com.zaltaza.wisdom.mine.activity.StudentFileListActivity;
import com.zaltaza.wisdom.mine.model.RoleInfo;
import com.zaltaza.wisdom.network.ApiClient;
import com.zaltaza.wisdom.resource.activity.ScanQrCodeActivity;
import com.zaltaza.wisdom.utils.CommonUtil;
import com.zaltaza.wisdom.utils.NetUtils;
import com.zaltaza.wisdom.utils.PermissionRequest;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Lists the app entries grouped by type in a three-column grid and routes each tap by the entry's
 * id.
 */
public class AppFragment extends BaseFragment<AppListPresenter, AppListView> implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, AppListView, PermissionRequest.PermissionCallback {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    private AppListAdapter appListAdapter;
    private PermissionRequest permissionRequest;
    private int requestCode = 1;
    private String userId;
    private List<AppListSection> sections;

    @NonNull
    @Override
    protected PresenterFactory<AppListPresenter> getPresenterFactory() {
        return new PresenterFactory<AppListPresenter>() {
            @NonNull
            @Override
            public AppListPresenter create() {
                return new AppListPresenter();
            }
        };
    }

    @Override
    protected void managerArguments() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_app;
    }

    @Override
    protected void initView() {
        // Falls back to "" when no userId is stored.
        userId = (String) SPUtils.get(mContext, "userId", "");
        initRefreshLayout();
        initRecyclerView();
        initEmptyView(recyclerView);
        // TextUtils.isEmpty is true for null, so a missing token is sent as "".
        mPresenter.getAppList(userId, TextUtils.isEmpty(GlobalToken.getToken()) ? "" : GlobalToken.getToken());
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.refreshColor));
        // Pull-to-refresh stays off until the first result arrives; finishRefresh turns it on.
        refreshLayout.setEnabled(false);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // onItemClick indexes this list by adapter position, so it must stay the list the adapter
        // shows.
        sections = new ArrayList<>();
        appListAdapter = new AppListAdapter(sections);
        appListAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(appListAdapter);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void loadSuccess() {

    }

    @Override
    public void showError(String msg) {
        finishRefresh(refreshLayout);
        ToastUtils.showShort(BaseApplication.getContext(), msg);
        appListAdapter.setEmptyView(errorView);
    }

    @Override
    public void showAppList(List<AppListEntity> appListEntities) {
        // A null or empty result leaves the current items in place and only ends the refresh.
        if (appListEntities != null && appListEntities.size() > 0) {
            appListAdapter.replaceData(new ArrayList<AppListSection>());
            for (int i = 0; i < appListEntities.size(); i++) {
                AppListEntity appListEntity = appListEntities.get(i);
                addSection(appListEntity.getName(), appListEntity.getType());
            }
        }
        finishRefresh(refreshLayout);
    }

    private void addSection(String header, List<AppListEntity.TypeBean> typeBeans) {
        // A group with no entries adds no header either.
        if (typeBeans != null && typeBeans.size() > 0) {
            sections.add(new AppListSection(true, header));
            Observable.from(typeBeans).subscribe(new Action1<AppListEntity.TypeBean>() {
                @Override
                public void call(AppListEntity.TypeBean typeBean) {
                    addSectionItem(typeBean);
                }

                public void addSectionItem(AppListEntity.TypeBean typeBean) {
                    sections.add(new AppListSection(typeBean));
                }
            });
        }
    }

    @Override
    public void loadFail() {

    }

    /**
     * Runs on success and on error, so the spinner always stops and refresh stays enabled
     * afterwards.
     */
    private void finishRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (!swipeRefreshLayout.isEnabled()) {
            swipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.getAppList(userId, TextUtils.isEmpty(GlobalToken.getToken()) ? "" : GlobalToken.getToken());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AppListSection appListSection = sections.get(position);
        // Header rows carry no entry and ignore taps.
        if (!appListSection.isHeader) {
            AppListEntity.TypeBean typeBean = appListSection.t;
            int type = typeBean.getId();
            String url = typeBean.getUrl();
            Intent intent;
            switch (type) {
                case 0:
                    //云盘
                    intent = new Intent(mContext, NetDiskActivity.class);
                    startActivity(intent);
                    break;
                case 1:
                case 7:
                    if (NetUtils.checkNetwork(mContext) && !TextUtils.isEmpty(url)) {
                        // ROLE_ID is stored comma-separated; only the first role decides the
                        // route. Roles other than "1", "2" and "3" open nothing.
                        List<String> strings = CommonUtil.splitString((String) SPUtils.get(mContext, "ROLE_ID", ""), ",");
                        if (strings != null && strings.size() > 0) {
                            String role = strings.get(0);
                            if ("1".equals(role)) {
                                intent = new Intent(mContext, BackWebActivity.class);
                                intent.putExtra("url", url);
                                startActivity(intent);
                            } else if ("2".equals(role)) {
                                //客户端webview加载
                                getStudentList(url);
                            } else if ("3".equals(role)) {
                                //客户端webview加载
                                intent = new Intent(mContext, BackWebActivity.class);
                                // String.replace swaps every "%": "…?uid=%" with userId "42"
                                // becomes "…?uid=42".
                                String newUrl = typeBean.getUrl().replace("%", userId);
                                intent.putExtra("url", newUrl);
                                startActivity(intent);
                            }
                        }
                    }
                    break;
                case 3:
                    //外部链接
                    if (NetUtils.checkNetwork(mContext) && !TextUtils.isEmpty(url)) {
                        intent = new Intent(mContext, ThirdPartWebActivity.class);
                        intent.putExtra("url", typeBean.getUrl());
                        startActivity(intent);
                    }
                    break;
                case 5:
                    //数据分析
                    if (!TextUtils.isEmpty(url)) {
                        if (NetUtils.checkNetwork(mContext)) {
                            // userId is appended directly: "…?id=" with "42" becomes "…?id=42".
                            // Role "2" or an empty role gets the toast instead.
                            String role = CommonUtil.splitString((String) SPUtils.get(mContext, "ROLE_ID", ""), ",").get(0);
                            if (!TextUtils.isEmpty(role) && !"2".equals(role)) {
                                intent = new Intent(mContext, BackWebActivity.class);
                                intent.putExtra("url", url + userId);
                                startActivity(intent);
                            } else {
                                ToastUtils.showShort(BaseApplication.getContext(), "当前角色无法查看数据分析");
                            }
                        }
                    }
                    break;
                case 6:
                    ToastUtils.showShort(BaseApplication.getContext(), "该功能未开放，敬请期待");
                    intent = new Intent(mContext, HomeWorkHomePageActivity.class);
                    startActivity(intent);
                    break;
                case 10:
                    //直播
                    if (!TextUtils.isEmpty(url) && NetUtils.checkNetwork(mContext)) {
                        intent = new Intent(mContext, LiveWebActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort(BaseApplication.getContext(), "该功能未开放，敬请期待");
                    }
                    break;
                case 11:
                    // Opening the scanner needs the camera. A grant goes to onSuccessful, a denial
                    // to onFailure.
                    permissionRequest = new PermissionRequest(mContext, new
                                                                      String[]{Manifest.permission.CAMERA}, requestCode, this);
                    permissionRequest.request();
                    break;
            }
        }
    }


    private void getStudentList(final String url) {
        // The dialog is dismissed in both onError and handleRoleInfo.
        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.closeSuccessAnim().closeFailedAnim().show();
        // This request is held apart from the presenter's mSubscription and is cancelled in
        // onDestroyView.
        subscription = ApiClient.getInstance().createLoggedService(UserInfoApi.class).getUserInfo(userId,
                TextUtils.isEmpty(GlobalToken.getToken()) ? "" : GlobalToken.getToken(), userId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers
                .AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseResponse<RoleInfo>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.close();
            }

            @Override
            public void onNext(BaseResponse<RoleInfo> response) {
                handleRoleInfo(response);
            }

            public void handleRoleInfo(BaseResponse<RoleInfo> response) {
                loadingDialog.close();
                RoleInfo roleInfo = response.getData();
                List<RoleInfo.StudentMapListEntity> studentMapList = roleInfo.getStudentMapList();
                // With no linked students nothing opens and no message is shown.
                if (studentMapList != null && studentMapList.size() > 0) {
                    openStudentPage(url, studentMapList);
                }
            }

        });
    }

    // one child opens the page directly, several children open the student picker
    private void openStudentPage(String url, List<RoleInfo.StudentMapListEntity> studentMapList) {
        Intent intent;
        if (studentMapList.size() == 1) {
            intent = new Intent(mContext, BackWebActivity.class);
            // A single student's id replaces every "%" in the url.
            String newUrl = url.replace("%", studentMapList.get(0).getStudentId());
            intent.putExtra("url", newUrl);
            startActivity(intent);
        } else {
            intent = new Intent(mContext, StudentFileListActivity.class);
            // The cast requires the list to be an ArrayList of Parcelable entries; any other List
            // fails at runtime.
            intent.putParcelableArrayListExtra("studentList", (ArrayList<? extends Parcelable>) studentMapList);
            intent.putExtra("come", "application");
            // The url is passed with "%" still in it.
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels only the role-info request started in getStudentList.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private LoadingDialog loadingDialog;
    private Subscription subscription;


    @Override
    public void onSuccessful(int requestCode, List<String> grantedPermissions) {
        Intent intent = new Intent(mContext, ScanQrCodeActivity.class);
        startActivity(intent);
    }

    @Override
    public void onFailure(int requestCode, List<String> deniedPermissions) {
        // A denial asks again through the same PermissionRequest instead of opening the scanner.
        permissionRequest.reRequestPermissions(requestCode, deniedPermissions);
    }

}
