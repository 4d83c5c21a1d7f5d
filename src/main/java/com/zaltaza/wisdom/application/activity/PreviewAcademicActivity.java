/*
 * Displays a PDF whose address arrives as the "url" intent extra, caching it on disk under a name
 * derived from the address. initView checks the cache: a hit opens the file at once, and a miss
 * starts an xUtils download. The download callbacks show progress, open the saved file on success,
 * or switch to the empty view on error. The progress dialog and the download task are shared
 * between those callbacks and onDestroy, which closes the dialog and cancels the task.
 */
package com.zaltaza.wisdom.application.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.zaltaza.wisdom.app.AppConstants;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseCommonActivity;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.common.util.MD5;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PreviewAcademicActivity extends BaseCommonActivity {

    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.customTitle)
    CustomPageTitleView customTitle;

    //缓存
    private String cacheDir = AppConstants.appDataPath + "Academic" + File.separator;
    private String url; //pdf地址
    /**
     * MD5 of the url, so the same address always maps to the same cache file.
     */
    private String fileName; //缓存文件名
    private ProgressDialog progressDialog; //下载进度
    private Callback.Cancelable downloadTask; //下载任务

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            // The cache path is cacheDir followed by this hash of the url.
            fileName = MD5.md5(url);
            //判断是否有缓存
            File file = new File(cacheDir + fileName);
            // Any existing file at the path counts as a cache hit; its size and age are not
            // checked.
            if (file.exists()) {
                //已有缓存，直接加载文件
                openPdfFile(cacheDir + fileName);
            } else {
                downloadPdf(url, cacheDir + fileName);
            }
        }
        customTitle.setOnLeftClickListener(new CustomPageTitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                onBackPressed();
            }
        });
    }

    private void openPdfFile(String filePath) {
        // Loading shows the PDF view and hides the empty layout, reversing what the error branch
        // of downloadPdf does.
        pdfView.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        pdfView.fromFile(new File(filePath))
                .enableAnnotationRendering(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10)
                .load();
    }

    private void downloadPdf(String url, String filePath) {
        // The dialog is created here but is only shown once onLoading reports progress.
        progressDialog = new ProgressDialog(this);
        RequestParams requestParams = new RequestParams(url);
        // The download is written straight to the cache path, so a later visit finds it in
        // initView.
        requestParams.setSaveFilePath(filePath);
        downloadTask = x.http().get(requestParams, new Callback.ProgressCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                openDownloadedFile((File) result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On error the message is toasted, the dialog is closed, and the empty layout
                // replaces the PDF view.
                ToastUtils.showShort(BaseApplication.getContext(), ex.getMessage());
                dismissProgress();
                pdfView.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // Each progress report sets up and shows the dialog again, then sets max to the
                // total and progress to the bytes so far, e.g. 1048576 and 524288 show half.
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setMessage("正在初始化中...");
                progressDialog.show();
                progressDialog.setMax((int) total);
                progressDialog.setProgress((int) current);
            }

            public void openDownloadedFile(File file) {
                ToastUtils.showShort(BaseApplication.getContext(), "加载成功！");
                dismissProgress();
                // Opens the path given to downloadPdf, which is the file the download was saved
                // to.
                openPdfFile(filePath);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_app_academic_preview;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the page closes the dialog and cancels a download that has not been cancelled
        // yet; one left running while the page is stopped goes on.
        dismissProgress();
        if (downloadTask != null && !downloadTask.isCancelled()) {
            downloadTask.cancel();
        }
    }

    private void dismissProgress() {
        // Only a dialog that is showing is dismissed and dropped; one that was created but never
        // shown stays referenced.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
