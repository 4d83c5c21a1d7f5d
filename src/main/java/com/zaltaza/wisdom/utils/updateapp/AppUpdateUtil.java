/*
 * Asks the server whether a newer app version exists, offers it in a dialog, downloads the APK
 * with a progress notification and then opens the system installer. check() runs the request on an
 * IO thread and handles the reply on the main thread. A positive reply stores the URL and posts
 * message 1 to mHandler, which shows the dialog. Its 更新 button calls downloadApk, and a successful
 * download posts message 2, which clears the notification and calls install. updateInfo, mUrl,
 * materialDialog, mBuilder and mNotifyManager are filled in that order, and the later steps read
 * them.
 */
package com.zaltaza.wisdom.utils.updateapp;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.network.ApiClient;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.VersionUtil;
import com.ycedu.wisdom.R;

import java.io.File;

import me.drakeet.materialdialog.MaterialDialog;

import org.xutils.http.RequestParams;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.Subscription;

/**
 * @desc 版本更新检查
 */
public class AppUpdateUtil {
    /**
     * A single id, so each progress update replaces the same notification and one cancel removes
     * it.
     */
    private static final int NOTIFICATION_ID = 0;
    private Context mContext;
    private String userId;
    private boolean mIsWifiOnly = true;
    private String mUrl;
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    private UpdateInfo updateInfo;
    private MaterialDialog materialDialog;
    /**
     * A fixed path under the app's external files directory, named after the app name, so every
     * download reuses the same file.
     */
    private File apkFile;

    private long id = 1;

    private Subscription subscription;

    private AlertDialog progressAlertDialog;
    private NumberProgressBar progressBar;

    private OnAppUpdateFailListener onAppUpdateFailListener;


    public interface OnAppUpdateFailListener {
        void onUpdateFailMsg(String msg);
    }

    public AppUpdateUtil(Context context) {
        this.mContext = context;
        apkFile = new File(mContext.getExternalFilesDir(null), mContext.getString(R.string.app_name) + ".apk");
        userId = (String) SPUtils.get(mContext, "userId", "");
    }

    public AppUpdateUtil setIsWifiOnly(boolean wifiOnly) {
        this.mIsWifiOnly = wifiOnly;
        return this;
    }

    public void check() {
        // The subscription is kept so cancelCheck can stop this request; only onNext can lead to
        // the dialog, while a failure just shows the exception message in a toast.
        subscription = ApiClient.getInstance().createLoggedService(CheckUpdateApiService.class)
                .getUpdateInfo("", "", VersionUtil.getVersionCode(mContext), VersionUtil
                        .getVersionName(mContext), mContext.getPackageName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<UpdateInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BaseResponse<UpdateInfo> updateInfoBaseResponse) {
                        // A null response or null data ends the check quietly, without calling the
                        // fail listener.
                        if (updateInfoBaseResponse != null) {
                            updateInfo = updateInfoBaseResponse.getData();
                            if (updateInfo != null) {

                                // An update is offered only when the flag is set and the URL is
                                // non-empty; any other reply is reported to the listener as
                                // already up to date.
                                if (updateInfo.isIsUpdate() && !TextUtils.isEmpty(updateInfo.getDownloadUrl())) {
                                    saveDownInfo();
                                } else {
                                    if (onAppUpdateFailListener != null) {
                                        onAppUpdateFailListener.onUpdateFailMsg("当前已是最新版本");
                                    }
                                }
                            }
                        }
                    }
                });

    }


    private void saveDownInfo() {
        mUrl = updateInfo.getDownloadUrl();
        // The dialog is opened through the handler, which reads updateInfo when it handles the
        // message, so updateInfo must be set first.
        mHandler.sendEmptyMessage(1);//通知主线程可以显示弹出窗口了
    }


    private void showNewVersionWindow(String versionMsg, boolean isForce) {
        materialDialog = new
                MaterialDialog(mContext)
                .setTitle("发现新版本")
                .setMessage(versionMsg);
        // A forced update gets only the 更新 button and ignores touches outside; an optional one
        // also gets a 取消 button and closes on an outside touch.
        if (isForce) {
            materialDialog.setPositiveButton("更新", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadApk();
                }
            });
            materialDialog.setCanceledOnTouchOutside(false);
        } else {
            materialDialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog.dismiss();
                }
            });
            materialDialog.setPositiveButton("更新", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadApk();
                }
            });
            materialDialog.setCanceledOnTouchOutside(true);
        }
        materialDialog.show();
    }

    /**
     * @desc Handler处理消息
     */

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 shows the new-version dialog and message 2 finishes a download; both
            // depend on state set by earlier steps.
            if (msg != null && msg.what == 1) {
                showNewVersionWindow(updateInfo.getVersionMsg(), updateInfo.isForceUpdate());
            } else if (msg != null && msg.what == 2) {
                // Clears the progress bar before removing the notification, then hands the saved
                // file to install.
                mBuilder.setProgress(0, 0, false);
                mNotifyManager.cancel(NOTIFICATION_ID);
                install(mContext, apkFile);
            }
            // Drops any further queued messages with the same code, so two quick posts of 1 or 2
            // lead to one dialog or one install.
            mHandler.removeMessages(msg.what);
        }
    };


    private void downloadApk() {
        // Deletes an earlier APK so the new download does not start from a stale file.
        if (apkFile.exists()) {
            apkFile.delete();
        }
        // Must run before the request starts, because onLoading and onError use mBuilder and
        // mNotifyManager.
        initNotify();
        RequestParams request = new RequestParams(mUrl);
        request.setSaveFilePath(apkFile.getAbsolutePath());
        request.setCancelFast(true);
        org.xutils.x.http().get(request, new org.xutils.common.Callback.ProgressCallback<File>() {

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {
                // The dialog closes once the transfer starts; onError shows it again.
                materialDialog.dismiss();
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // Progress is posted only when the user allows notifications; otherwise the
                // download runs with no visible progress.
                if (NotificationManagerCompat.from(mContext).areNotificationsEnabled()) {
                    mBuilder.setProgress((int) total, (int) current, false);
                    mBuilder.setContentText("正在下载");
                    Intent intent = new Intent();
                    // Built with an empty Intent on every progress update; FLAG_CANCEL_CURRENT
                    // replaces the earlier PendingIntent each time.
                    PendingIntent mPendingIntent = PendingIntent.getActivity(
                            mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                    mBuilder.setContentIntent(mPendingIntent);
                    mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build());

                }
            }

            @Override
            public void onSuccess(File result) {
                Toast.makeText(mContext, "下载完成", Toast.LENGTH_SHORT).show();
                // Installation goes through the handler as message 2 rather than being started
                // from this callback.
                mHandler.sendEmptyMessage(2);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // the dialog comes back, so that its 更新 tries again
                mNotifyManager.cancel(NOTIFICATION_ID);
                Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                materialDialog.show();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

        });
    }


    /**
     * Creates a new manager and builder for each download, with the app name as title and the
     * app's launcher icon.
     */
    private void initNotify() {
        mNotifyManager = (NotificationManager) mContext.getSystemService(mContext.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(mContext);
        String appName = mContext.getString(R.string.app_name);
        int appIco = mContext.getApplicationInfo().icon;
        mBuilder.setContentTitle(appName)
                .setSmallIcon(appIco);
    }

    /**
     * @desc 安装apk
     */

    public static void install(Context cont, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Below Android N a plain file URI is passed; from N on, the file is shared through a
        // FileProvider content URI.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            Uri uri = FileProvider.getUriForFile(cont, "com.ycedu.wisdom.provider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Lets the installer read the content URI; NEW_TASK allows starting it from a context
            // that is not an Activity.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        cont.startActivity(intent);
    }

    /**
     * @desc 取消更新检查
     */

    public void cancelCheck() {
        // Handles the case where check was never called or has already finished; it stops only the
        // version request, not a download that is running.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * The listener is called only when the server reply offers no update.
     */
    public void setOnAppUpdateFailListener(OnAppUpdateFailListener onAppUpdateFailListener) {
        this.onAppUpdateFailListener = onAppUpdateFailListener;
    }
}
