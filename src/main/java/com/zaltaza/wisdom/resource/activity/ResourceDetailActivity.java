/*
 * Shows one resource chosen by the int extra "resourceId", with its favourite state and comments,
 * and lets the user preview it, toggle the favourite and post a comment. initView sends three
 * presenter requests together: detail, favourite check and comments page 1. Each answer lands in
 * its own show method, and every error variant ends in a toast. The stored detail and isCollect
 * come from those answers and drive the later clicks. Posting a comment clears the box and reloads
 * page 1 of the comments.
 */
package com.zaltaza.wisdom.resource.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.application.activity.BackWebActivity;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.resource.adapter.ResourceCommentAdapter;
import com.zaltaza.wisdom.resource.model.ResouceCheckCollectResult;
import com.zaltaza.wisdom.resource.model.ResourceComment;
import com.zaltaza.wisdom.resource.model.ResourceCommentResult;
import com.zaltaza.wisdom.resource.model.ResourceDetail;
import com.zaltaza.wisdom.resource.presenter.ResourceDetailPresenter;
import com.zaltaza.wisdom.resource.view.ResourceDetailView;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.ycedu.wisdom.R;

import java.util.ArrayList;

/**
 * 资源详情（extra resourceId）：简介、预览、收藏、评论
 */
public class ResourceDetailActivity extends BaseActivity<ResourceDetailPresenter, ResourceDetailView>
        implements ResourceDetailView, View.OnClickListener {
    private TextView tvName;
    private TextView tvInfo;
    private TextView tvSummary;
    private TextView tvCollect;
    private RecyclerView recyclerView;
    private EditText etComment;
    private ResourceCommentAdapter adapter;
    /**
     * Null until showResourceDetail runs, so preview does nothing before then.
     */
    private ResourceDetail detail;
    private String userId;
    /**
     * Defaults to 0 when the extra is missing, and that 0 is still sent with every request.
     */
    private int resourceId;
    /**
     * 1 means favourited and any other value counts as not; the field is 0 until a state arrives.
     */
    private int isCollect;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_resource_detail;
    }

    @Override
    public void initView() {
        tvName = findViewById(R.id.tv_name);
        tvInfo = findViewById(R.id.tv_info);
        tvSummary = findViewById(R.id.tv_summary);
        tvCollect = findViewById(R.id.tv_collect);
        recyclerView = findViewById(R.id.recyclerView);
        etComment = findViewById(R.id.et_comment);
        userId = (String) SPUtils.get(mContext, "userId", "");
        resourceId = getIntent().getIntExtra("resourceId", 0);
        findViewById(R.id.tv_preview).setOnClickListener(this);
        tvCollect.setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ResourceCommentAdapter(new ArrayList<ResourceComment>());
        recyclerView.setAdapter(adapter);
        // All three requests share the stored userId, which is "" if none is stored, and the
        // current token.
        mPresenter.onGetResourceShow(userId, TokenUtils.getToken(), resourceId);
        mPresenter.onCheckCollect(userId, TokenUtils.getToken(), resourceId, 1);
        mPresenter.onGetResourceComments(userId, TokenUtils.getToken(), resourceId, 1);
    }

    @NonNull
    @Override
    protected PresenterFactory<ResourceDetailPresenter> getPresenterFactory() {
        return new PresenterFactory<ResourceDetailPresenter>() {
            @NonNull
            @Override
            public ResourceDetailPresenter create() {
                return new ResourceDetailPresenter();
            }
        };
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_preview:
                if (detail != null) {
                    // Needs the loaded detail for suffix, suffix type and both links, so no
                    // request is made while detail is null.
                    mPresenter.onGetResourceTransCodingUrl(userId, TokenUtils.getToken(), resourceId,
                            detail.getSuffix(), detail.getSuffixType(), detail.getLink(), detail.getPdfLink());
                }
                break;
            case R.id.tv_collect:
                // Sends the opposite of the current state: isCollect 1 requests 0 and anything
                // else requests 1. The label changes only once showCollectSaved is called.
                mPresenter.onSaveCollect(userId, TokenUtils.getToken(), resourceId, isCollect == 1 ? 0 : 1);
                break;
            case R.id.tv_send:
                // The text is trimmed first, so a comment of only spaces gets the toast instead of
                // being sent.
                String content = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort(BaseApplication.getContext(), "请输入评论内容");
                } else {
                    mPresenter.onAddComment(userId, TokenUtils.getToken(), resourceId, content, 5);
                }
                break;
        }
    }

    @Override
    public void showResourceDetail(ResourceDetail detail) {
        this.detail = detail;
        tvName.setText(detail.getResourceName());
        tvInfo.setText(detail.getGradeName() + detail.getCourseName() + "  " + detail.getUploader() + "  "
                + detail.getCreateTime() + "  浏览 " + detail.getBrowseCount());
        tvSummary.setText(detail.getSummary());
    }

    @Override
    public void showCollectState(ResouceCheckCollectResult result) {
        // Routes the check result through showCollectSaved, so the field and the label are set in
        // one place.
        showCollectSaved(result.getIsCollect());
    }

    @Override
    public void showCollectSaved(int isCollect) {
        this.isCollect = isCollect;
        // For example, isCollect 1 shows "已收藏", while 0 or any other value shows "收藏".
        tvCollect.setText(isCollect == 1 ? "已收藏" : "收藏");
    }

    @Override
    public void showComments(ResourceCommentResult result) {
        // Replaces the whole list; this screen only ever requests page 1.
        adapter.replaceData(result.getRows());
    }

    @Override
    public void showCommentAdded() {
        // Clears the box and then reloads page 1, so the new comment appears from the server's
        // answer instead of being added locally.
        etComment.setText("");
        mPresenter.onGetResourceComments(userId, TokenUtils.getToken(), resourceId, 1);
    }

    /**
     * ResourceDetailPresenter delivers the transcoded preview URL here.
     */
    @Override
    public void showPreviewUrl(String url) {
        // The URL goes under the "url" key, the same key ScanQrCodeActivity uses when opening
        // BackWebActivity.
        Intent intent = new Intent(mContext, BackWebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void showDetailError(String msg) {
        showError(msg);
    }

    @Override
    public void showCommentError(String msg) {
        showError(msg);
    }

    @Override
    public void showCheckError(String msg) {
        showError(msg);
    }

    @Override
    public void showDownloadError(String msg) {
        showError(msg);
    }

    @Override
    public void showDownUrl(String msg) {
        showError(msg);
    }

    @Override
    public void showTranscodeError(String msg) {
        showError(msg);
    }

    @Override
    public void showError(String errorMsg) {
        // Every error variant above ends here; the loading callbacks are empty, so no dialog is
        // involved.
        ToastUtils.showShort(BaseApplication.getContext(), errorMsg);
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
