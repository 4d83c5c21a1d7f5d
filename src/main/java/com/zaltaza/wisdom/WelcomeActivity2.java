/*
 * Splash screen that, on every resume, asks the server for update information and either downloads
 * and installs a new APK or moves on. The check runs on the IO scheduler and answers on the main
 * thread. An update needs both the update flag and a download URL; a cached APK is installed at
 * once, otherwise a download shows its progress and then opens the system installer. Every other
 * outcome, errors included, opens the main screen or the login screen, chosen by a saved flag.
 * While a download runs, the back key asks for confirmation before cancelling it and closing.
 */
package com.zaltaza.wisdom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zaltaza.wisdom.app.AppConstants;
import com.zaltaza.wisdom.base.BaseCommonActivity;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.login.LoginActivity;
import com.zaltaza.wisdom.network.ApiClient;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.VersionUtil;
import com.zaltaza.wisdom.utils.updateapp.CheckUpdateApiService;
import com.zaltaza.wisdom.utils.updateapp.UpdateInfo;
import com.zaltaza.wisdom.widget.ConfirmDialog;
import com.ycedu.wisdom.R;

import java.io.File;

import org.xutils.common.Callback;

import rx.Subscriber;
import rx.Subscription;

public class WelcomeActivity2 extends BaseCommonActivity {
    @BindView(R.id.ll_container)
    RelativeLayout rlContainer;
    /**
     * apk 存放路径
     */
    private String apkDir = AppConstants.appDataPath + "APK" + File.separator;
    private Subscription subscription;
    private UpdateInfo updateInfo;
    @BindView(R.id.numberProgressBar)
    NumberProgressBar numberProgressBar;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    private Callback.Cancelable downloadTask;
    private boolean downloading = false;
    /**
     * Read once in initView; openNextPage treats null like false and sends the user to login.
     */
    private Boolean loadFlag;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    private ConfirmDialog exitDialog;


    @Override
    public void initView(Bundle savedInstanceState) {
        statusbar.util.StatusBarUtil.setTransparent(this);
        String packageName = getPackageName();
        // The background depends on which package is running: one package name gets its own
        // welcome image, every other build gets the default.
        if( getString(R.string.wbl_package_name).equals(packageName) ){
            rlContainer.setBackgroundResource(R.mipmap.bg_wbl_welcome);
        }else{
            rlContainer.setBackgroundResource(R.mipmap.bg_welcome);
        }
        llProgress.setVisibility(View.GONE);
        // Defaults to false, so a missing "is_load" entry leads to the login screen.
        loadFlag = (Boolean) SPUtils.get(mContext, "is_load", false);
    }


    private void checkUpdate() {
        // The two leading arguments are empty strings; the installed version code, version name
        // and package name let the server decide whether an update applies.
        subscription = ApiClient.getInstance().createLoggedService(CheckUpdateApiService.class)
                .getUpdateInfo("", "", VersionUtil.getVersionCode(mContext), VersionUtil.getVersionName
                        (mContext), mContext.getPackageName
                        ())
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseResponse<UpdateInfo>>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                        // A failed check never blocks the user: after the toast the app goes on as
                        // if no update existed.
                        openNextPage();
                    }

                    @Override
                    public void onNext(BaseResponse<UpdateInfo> response) {
                        if (response != null) {
                            updateInfo = response.getData();
                            if (updateInfo != null) {
                                // Both conditions are required; for example, isUpdate true with an
                                // empty URL still opens the next page.
                                if (updateInfo.isIsUpdate() && !TextUtils.isEmpty(updateInfo.getDownloadUrl())) {
                                    startDownload();
                                } else {
                                    openNextPage();
                                }
                            } else {
                                openNextPage();
                            }
                        } else {
                            openNextPage();
                        }
                    }
                });

    }

    private void startDownload() {
        // For example, app name "Foo" and version "2.1" give "Foo2.1.apk" under apkDir.
        File file = new File(apkDir, updateInfo.getAppName() + updateInfo.getVersionName() + ".apk");
        // an already downloaded package is installed directly
        if (file.exists()) {
            installApk(mContext, file);
            return;
        }
        // The progress block stays hidden unless a real download starts.
        llProgress.setVisibility(View.VISIBLE);
        org.xutils.http.RequestParams request = new org.xutils.http.RequestParams(updateInfo.getDownloadUrl());
        request.setSaveFilePath(file.getAbsolutePath());
        request.setCancelFast(true);
        // The handle is kept so the exit dialog can cancel the transfer.
        downloadTask = org.xutils.x.http().get(request, new Callback.ProgressCallback() {

            @Override
            public void onSuccess(Object o) {
                // On success the result is the file saved at the path set above, cast to File.
                onFileDownloaded((File) o);
            }

            @Override
            public void onStarted() {
                // Between onStarted and onFinished this flag makes the back key open the exit
                // dialog instead of closing.
                downloading = true;
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                Logger.d(current + "===================" + total);
                numberProgressBar.setProgress((int) current);
                numberProgressBar.setMax((int) total);
                // The multiplication happens in long before the division, so 512 of 2048 bytes
                // gives 51200 / 2048 = 25, shown as "25%".
                tvProgress.setText(current * 100 / total + "%");
            }

            public void onFileDownloaded(File file) {
                installApk(mContext, file);
            }

            @Override
            public void onFinished() {
                downloading = false;
            }


            @Override
            public void onWaiting() {

            }


            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // as when the check fails: the message, then the next page
                Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
                openNextPage();
            }

        });
    }

    public void installApk(Context context, File file) {
        // Closes a still-open exit dialog so it does not remain over the screen once the installer
        // opens.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Before Android N a plain file URI is passed. From N on, a FileProvider content URI is
        // used together with a read grant so the installer can open the file; the authority must
        // match the provider's declared one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent.setDataAndType(FileProvider.getUriForFile(context, "com.ycedu.wisdom.provider", file),
                    "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        context.startActivity(intent);
    }


    /**
     * Finishing afterwards keeps the splash screen out of the back stack.
     */
    private void openNextPage() {
        if (loadFlag != null && loadFlag) {
            // 进入到主页面
            startActivity(new Intent(WelcomeActivity2.this, MainActivity.class));
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the subscription keeps a late answer from opening a page after the screen has
        // gone to the background.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is only intercepted while downloading; the event is consumed and the user is asked
        // first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (downloading) {
                showExitDialog();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showExitDialog() {
        exitDialog = new ConfirmDialog(mContext, "", "取消", "确定", "App需要更新才能正常使用，确定退出更新？");
        exitDialog.setTitleShow(false);
        exitDialog.show();
        // Only the second button gets a listener here: it cancels an unfinished download, closes
        // the dialog and finishes this screen without opening the next page.
        exitDialog.setBtn2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downloadTask != null && !downloadTask.isCancelled()) {
                    downloadTask.cancel();
                }
                exitDialog.dismiss();
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Placed in onResume, so the check runs again each time the screen returns to the
        // foreground, not only on first creation.
        checkUpdate();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_welcome;
    }

}
