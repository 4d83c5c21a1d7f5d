/*
 * Lets a parent see one job and hand in the child's work for it. initView reads the ids and
 * requests the job. showJobDetail then sets which capture buttons show, draws up to three teacher
 * annexes and rebuilds items from what was already submitted. Each capture result is appended to
 * items as a TYPE_LOADING row and uploaded under that row's index. showUploadUuid routes by file
 * type to an image link, a voice link or a video transcode, and each path ends in finishUpload,
 * which swaps the loading row for a TaskEntity. commit sends all rows as JSON only when none is
 * still loading. Because callbacks find rows by index, items must not be reordered while uploads
 * are pending.
 */
package com.zaltaza.wisdom.homework.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.homework.adapter.JobFeedBackItemAdapter;
import com.zaltaza.wisdom.homework.model.HomeWorkLoading;
import com.zaltaza.wisdom.homework.model.ParentWorkMulti;
import com.zaltaza.wisdom.homework.model.StuJobDetail;
import com.zaltaza.wisdom.homework.model.TaskEntity;
import com.zaltaza.wisdom.homework.model.TransforEntity;
import com.zaltaza.wisdom.homework.model.VideoLink;
import com.zaltaza.wisdom.homework.presenter.ParentWorkDetailPresenter;
import com.zaltaza.wisdom.homework.view.ParentWorkDetailView;
import com.zaltaza.wisdom.utils.GlideUtil;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One job as a parent does it: the teacher's text and up to three annexes, then the child's work
 * (voice, photo or video, uploaded as added) and the commit. Extras closeStatus, stuTaskId, stuId,
 * taskId, jobId; a commit finishes with RESULT_OK.
 */
public class ParentWorkDetailActivity2 extends BaseActivity<ParentWorkDetailPresenter, ParentWorkDetailView>
        implements ParentWorkDetailView {
    @BindView(R.id.customTitle)
    CustomPageTitleView customTitle;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_annex1)
    ImageView ivAnnex1;
    @BindView(R.id.iv_annex2)
    ImageView ivAnnex2;
    @BindView(R.id.iv_annex3)
    ImageView ivAnnex3;
    @BindView(R.id.ll_annex)
    LinearLayout llAnnex;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rl_homework)
    RelativeLayout rlHomework;
    private String userId;
    private String stuTaskId;
    private String stuId;
    private String taskId;
    private String jobId;
    /**
     * Replaced by showJobDetail and read by openAnnex. It is empty until the detail arrives, so
     * annex taps before then do nothing.
     */
    private List<TaskEntity> annexes = new ArrayList<>();
    /**
     * The adapter wraps this same list. Every change is followed by notifyDataSetChanged, and a
     * loading row's index is the key its upload callbacks use.
     */
    private final List<ParentWorkMulti> items = new ArrayList<>();
    private JobFeedBackItemAdapter adapter;
    /**
     * start is called with the wanted media type. file turns an activity result back into a File,
     * or null.
     */
    private final DeviceCapture capture = new DeviceCapture(this);

    @NonNull
    @Override
    protected PresenterFactory<ParentWorkDetailPresenter> getPresenterFactory() {
        return new PresenterFactory<ParentWorkDetailPresenter>() {
            @NonNull
            @Override
            public ParentWorkDetailPresenter create() {
                return new ParentWorkDetailPresenter();
            }
        };
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_parent_work_detail;
    }

    @Override
    public void initView() {
        userId = (String) SPUtils.get(mContext, "userId", "");
        stuTaskId = getIntent().getStringExtra("stuTaskId");
        stuId = getIntent().getStringExtra("stuId");
        taskId = getIntent().getStringExtra("taskId");
        jobId = getIntent().getStringExtra("jobId");
        // closeStatus defaults to 1, and only 2 hides the capture buttons and commit. Attachments
        // already submitted are still listed and can be opened.
        if (getIntent().getIntExtra("closeStatus", 1) == 2) {
            llType.setVisibility(View.GONE);
            btnCommit.setVisibility(View.GONE);
            tvTips.setText("作业已截止");
        }
        // The grid has three columns, and each row takes the span its ParentWorkMulti carries:
        // SPAN_IMG for images, SPAN_OTHER otherwise.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new JobFeedBackItemAdapter(items);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return items.get(position).getSpanSize();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Opens the tapped row's TaskEntity with its own stored URL.
                TaskEntity entity = items.get(position).getTaskEntity();
                JobFeedBackItemAdapter.openAccessory(mContext, entity, entity.getAccessoryUrl());
            }
        });
        recyclerView.setAdapter(adapter);
        mPresenter.getJobDetail(userId, TokenUtils.getToken(), stuId, taskId, jobId);
    }

    @Override
    public void showJobDetail(StuJobDetail detail) {
        if (detail == null) {
            return;
        }
        // For example, orderNum 2 and content "Read aloud" show as "2.Read aloud".
        tvContent.setText(detail.getOrderNum() + "." + detail.getContent());
        // type is a string of codes checked with contains. Null or empty means all three. For
        // example, "1,3" shows photo and video and hides voice.
        String type = TextUtils.isEmpty(detail.getType()) ? "1,2,3" : detail.getType();
        ivPhoto.setVisibility(type.contains("1") ? View.VISIBLE : View.GONE);
        ivVoice.setVisibility(type.contains("2") ? View.VISIBLE : View.GONE);
        ivVideo.setVisibility(type.contains("3") ? View.VISIBLE : View.GONE);
        // A null list becomes an empty one, so the checks below need no null handling.
        annexes = detail.getJobAccessoryList() == null ? new ArrayList<TaskEntity>() : detail.getJobAccessoryList();
        llAnnex.setVisibility(annexes.isEmpty() ? View.GONE : View.VISIBLE);
        ImageView[] views = {ivAnnex1, ivAnnex2, ivAnnex3};
        // Only three annex views exist. Annexes past the third are neither drawn nor reachable
        // through openAnnex.
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(i < annexes.size() ? View.VISIBLE : View.GONE);
            if (i >= annexes.size()) {
                continue;
            }
            TaskEntity annex = annexes.get(i);
            // Images load directly. A video is sent for transcoding with its index and view, so
            // showTransforImage can draw the cover into that view. Any other type gets a stock
            // speaker icon.
            if (annex.getAccessoryType() == ParentWorkMulti.TYPE_IMG) {
                GlideUtil.loadImg(mContext, annex.getAccessoryUrl(), views[i]);
            } else if (annex.getAccessoryType() == ParentWorkMulti.TYPE_VIDEO) {
                mPresenter.videoTransfer(userId, TokenUtils.getToken(), annex.getAccessoryUrl(), i, views[i]);
            } else {
                views[i].setImageResource(android.R.drawable.ic_btn_speak_now);
            }
        }
        // items is rebuilt from scratch from the server's stuAccessoryList, and each row's item
        // type equals the entity's accessory type.
        items.clear();
        if (detail.getStuAccessoryList() != null) {
            for (TaskEntity entity : detail.getStuAccessoryList()) {
                items.add(new ParentWorkMulti(entity.getAccessoryType(), entity.getAccessoryType() == ParentWorkMulti.TYPE_IMG
                        ? ParentWorkMulti.SPAN_IMG : ParentWorkMulti.SPAN_OTHER, entity));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The three annex ids map to annex indices 0, 1 and 2.
     */
    @OnClick({R.id.iv_annex1, R.id.iv_annex2, R.id.iv_annex3, R.id.iv_voice, R.id.iv_photo, R.id.iv_video, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_annex1:
                openAnnex(0);
                break;
            case R.id.iv_annex2:
                openAnnex(1);
                break;
            case R.id.iv_annex3:
                openAnnex(2);
                break;
            case R.id.iv_photo:
                capture.start(ParentWorkMulti.TYPE_IMG);
                break;
            case R.id.iv_voice:
                capture.start(ParentWorkMulti.TYPE_AUDIO);
                break;
            case R.id.iv_video:
                capture.start(ParentWorkMulti.TYPE_VIDEO);
                break;
            case R.id.btn_commit:
                commit();
                break;
            default:
                break;
        }
    }

    private void openAnnex(int index) {
        // Indices past the loaded annexes are ignored, for example a tap on annex 2 when only one
        // annex exists.
        if (index < annexes.size()) {
            JobFeedBackItemAdapter.openAccessory(mContext, annexes.get(index), annexes.get(index).getAccessoryUrl());
        }
    }

    /**
     * Adds the file the device's app captured as an uploading row; the upload's answer replaces it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null file means there is nothing to add, so the result is ignored after the superclass
        // handles it.
        File file = capture.file(requestCode, resultCode, data);
        if (file == null) {
            return;
        }
        HomeWorkLoading loading = new HomeWorkLoading();
        loading.setFileName(file.getName());
        loading.setFilePath(file.getPath());
        loading.setTotalSize((int) file.length());
        // The placeholder row keeps the file's name. finishUpload reuses that name, and
        // showVideoLink matches rows by it.
        items.add(new ParentWorkMulti(ParentWorkMulti.TYPE_LOADING, ParentWorkMulti.SPAN_OTHER, loading));
        adapter.notifyDataSetChanged();
        // The new row's index travels with the upload. For example, with two rows already present,
        // the placeholder sits at index 2 and the upload is tagged 2.
        mPresenter.uploadAccessory(userId, TokenUtils.getToken(), file, items.size() - 1);
    }

    private void commit() {
        List<TaskEntity> attachments = new ArrayList<>();
        for (ParentWorkMulti item : items) {
            // A single row still uploading stops the whole commit with a toast, so half-finished
            // attachments are never sent.
            if (item.getItemType() == ParentWorkMulti.TYPE_LOADING) {
                ToastUtils.showShort(mContext, "附件上传中,请稍候");
                return;
            }
            attachments.add(item.getTaskEntity());
        }
        // With no rows at all, nothing is sent and the parent is asked to add work first.
        if (attachments.isEmpty()) {
            ToastUtils.showShort(mContext, "请添加作业后再提交");
            return;
        }
        // The collected TaskEntity list is serialized by Gson into one JSON string for the
        // request.
        mPresenter.commitTask(userId, TokenUtils.getToken(), stuTaskId, jobId, taskId, new Gson().toJson(attachments));
    }

    /** Replaces the uploading row at position with the finished attachment. */
    private void finishUpload(int position, int type, String url, String cover) {
        // Nothing happens if the index is past the end or the row there is no longer a loading
        // row, for example one already finished.
        if (position < items.size() && items.get(position).getLoadingEntity() != null) {
            String name = items.get(position).getLoadingEntity().getFileName();
            items.set(position, new ParentWorkMulti(type, type == ParentWorkMulti.TYPE_IMG ? ParentWorkMulti.SPAN_IMG
                    : ParentWorkMulti.SPAN_OTHER, new TaskEntity(type, url, name, cover)));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showUploadUuid(String uuid, int position) {
        // Assumes the row at position is still this upload's loading row; the uuid is stored on it
        // before routing.
        HomeWorkLoading loading = items.get(position).getLoadingEntity();
        loading.setUuId(uuid);
        // The route is chosen from the file name alone.
        int type = DeviceCapture.typeOf(loading.getFileName());
        if (type == ParentWorkMulti.TYPE_IMG) {
            // For an image, the position goes along with the request and comes back in
            // showMediaInfo.
            mPresenter.imgUuidToLink(uuid, loading.getFileName(), position);
        } else if (type == ParentWorkMulti.TYPE_AUDIO) {
            // For voice, no position is passed; showVideoLink later finds the row by file name.
            mPresenter.videoUuidToLink(uuid, loading.getFileName());
        } else {
            // Anything neither image nor voice is treated as video. The uuid is transcoded with
            // the row index and a null view, which sends the answer down the upload branch of
            // showTransforImage.
            mPresenter.videoTransfer(userId, TokenUtils.getToken(), uuid, position, null);
        }
    }

    /** An image's link arrived. */
    @Override
    public void showMediaInfo(String link, String name, int position) {
        finishUpload(position, ParentWorkMulti.TYPE_IMG, link, null);
    }

    /** A voice file's link arrived; its row is found by file name. */
    @Override
    public void showVideoLink(VideoLink info, String name) {
        // Every loading row whose file name matches is finished, so two pending files with the
        // same name both take this link.
        for (int i = 0; i < items.size(); i++) {
            HomeWorkLoading loading = items.get(i).getLoadingEntity();
            if (loading != null && name.equals(loading.getFileName())) {
                finishUpload(i, ParentWorkMulti.TYPE_AUDIO, info.getMediaSourceUrl(), info.getMediaCoverPage());
            }
        }
    }

    /** A video was transcoded: an annex shows its cover, an upload becomes an attachment. */
    @Override
    public void showTransforImage(TransforEntity entity, int pos, ImageView iv) {
        // A null view marks an upload's transcode, because annex requests always pass their view.
        // An annex with no cover gets a stock play icon.
        if (iv == null) {
            finishUpload(pos, ParentWorkMulti.TYPE_VIDEO, entity.getAccessoryUrl(), entity.getCoverImg());
        } else if (TextUtils.isEmpty(entity.getCoverImg())) {
            iv.setImageResource(android.R.drawable.ic_media_play);
        } else {
            GlideUtil.loadImg(mContext, entity.getCoverImg(), iv);
        }
    }

    /** The commit was stored. */
    @Override
    public void showCommitSuccess(String msg) {
        ToastUtils.showShort(BaseApplication.getContext(), msg);
        // RESULT_OK tells the opener the commit was stored before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showJobDetailError(String msg) {
        ToastUtils.showShort(BaseApplication.getContext(), msg);
    }

    @Override
    public void showImgLinkError(String msg, int position) {
        ToastUtils.showShort(BaseApplication.getContext(), msg);
    }

    @Override
    public void showDetailMessage(String msg) {
        ToastUtils.showShort(BaseApplication.getContext(), msg);
    }

    @Override
    public void showDetailNotice(String msg) {
        ToastUtils.showShort(BaseApplication.getContext(), msg);
    }

    @Override
    public void showDetailFailure(String msg) {
        ToastUtils.showShort(BaseApplication.getContext(), msg);
    }

    @Override
    public void showError(String errorMsg) {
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
