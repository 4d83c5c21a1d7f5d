/*
 * Gives app-list fragments three routes that depend on the user. openGrowthArchive and
 * openDataAnalysis read the stored ROLE_ID and, with the network up, open BackWebActivity with a
 * url built from userId. Role "2" in the growth archive first fetches the user's students and goes
 * on through openStudentPage. scanQrCode asks for the camera and starts ScanQrCodeActivity only
 * from onSuccessful. Subclasses must set userId before calling any of these, since every
 * substitution and the role-info request use it.
 */
package com.zaltaza.wisdom.application.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.application.activity.BackWebActivity;
import com.zaltaza.wisdom.base.BaseFragment;
import com.zaltaza.wisdom.base.BasePresenter;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.base.model.GlobalToken;
import com.zaltaza.wisdom.mine.activity.StudentFileListActivity;
import com.zaltaza.wisdom.mine.api.UserInfoApi;
import com.zaltaza.wisdom.mine.model.RoleInfo;
import com.zaltaza.wisdom.network.ApiClient;
import com.zaltaza.wisdom.resource.activity.ScanQrCodeActivity;
import com.zaltaza.wisdom.utils.CommonUtil;
import com.zaltaza.wisdom.utils.NetUtils;
import com.zaltaza.wisdom.utils.PermissionRequest;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * The app lists' routes that depend on the user: the growth archive and the data analysis by
 * role, and the QR scanner behind the camera permission.
 */
public abstract class BaseAppFragment<P extends BasePresenter, V> extends BaseFragment<P, V>
        implements PermissionRequest.PermissionCallback {
    /**
     * Filled in by the subclass; it replaces "%" for role 3, is appended for data analysis and is
     * sent with the role-info request.
     */
    protected String userId;
    private PermissionRequest permissionRequest;
    /**
     * The fixed code 1 handed to PermissionRequest and passed back in both callbacks.
     */
    private int requestCode = 1;

    /** 成长档案 (ids 1 and 7). */
    protected void openGrowthArchive(String url) {
        Intent intent;
        // With no network or an empty url the tap does nothing and shows no message.
        if (NetUtils.checkNetwork(mContext) && !TextUtils.isEmpty(url)) {
            // ROLE_ID is stored comma-separated; only the first role decides the
            // route. Roles other than "1", "2" and "3" open nothing.
            List<String> strings = CommonUtil.splitString((String) SPUtils.get(mContext, "ROLE_ID", ""), ",");
            // The null and size checks cover whatever splitString returns for an empty ROLE_ID.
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
                    String newUrl = url.replace("%", userId);
                    intent.putExtra("url", newUrl);
                    startActivity(intent);
                }
            }
        }
    }

    /** 数据分析 (id 5). */
    protected void openDataAnalysis(String url) {
        Intent intent;
        // An empty url or no network ends the tap silently; only the role refusal below shows a
        // toast.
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
    }

    /** 扫一扫 (id 11). */
    protected void scanQrCode() {
        // Opening the scanner needs the camera. A grant goes to onSuccessful, a denial
        // to onFailure.
        permissionRequest = new PermissionRequest(mContext, new
                                                          String[]{Manifest.permission.CAMERA}, requestCode, this);
        // A new PermissionRequest is built on every tap, so onFailure re-asks through the latest
        // one.
        permissionRequest.request();
    }

    private void getStudentList(final String url) {
        // The dialog is dismissed in both onError and handleRoleInfo.
        loadingDialog = new LoadingDialog(mContext);
        // The dialog is shown before the request starts so it covers the whole wait. The request
        // sends "" when GlobalToken has no token, runs on the io scheduler and delivers results on
        // the main thread, where dialogs and activities may be touched.
        loadingDialog.closeSuccessAnim().closeFailedAnim().show();
        // This request is held apart from the presenter's mSubscription and is cancelled in
        // onDestroyView.
        subscription = ApiClient.getInstance().createLoggedService(UserInfoApi.class).getUserInfo(userId,
                TextUtils.isEmpty(GlobalToken.getToken()) ? "" : GlobalToken.getToken(), userId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers
                .AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseResponse<RoleInfo>>() {

            // Nothing is done on completion because onNext has already closed the dialog.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request only closes the dialog; the user gets neither a message nor a
                // page.
                loadingDialog.close();
            }

            // userId is sent both as the caller and as the user whose roles are looked up.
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
        // For example, "…?sid=%" with the single student's id "s1" becomes "…?sid=s1".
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
            // The marker "application" under "come" tells StudentFileListActivity where the list
            // was opened from.
            intent.putExtra("come", "application");
            // The url is passed with "%" still in it.
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        // super runs first; the pending request is then cancelled so its callbacks cannot close a
        // dialog or start an activity after the view is gone.
        super.onDestroyView();
        // Cancels only the role-info request started in getStudentList.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * A new dialog is created on each getStudentList call; both callbacks close that latest one.
     */
    private LoadingDialog loadingDialog;
    /**
     * Holds the latest role-info request for onDestroyView; each getStudentList call overwrites
     * it.
     */
    private Subscription subscription;


    @Override
    public void onSuccessful(int requestCode, List<String> grantedPermissions) {
        // Reached only once CAMERA is granted; requestCode is not checked since scanQrCode is the
        // only request made.
        Intent intent = new Intent(mContext, ScanQrCodeActivity.class);
        startActivity(intent);
    }

    @Override
    public void onFailure(int requestCode, List<String> deniedPermissions) {
        // A denial asks again through the same PermissionRequest instead of opening the scanner.
        permissionRequest.reRequestPermissions(requestCode, deniedPermissions);
    }

}
