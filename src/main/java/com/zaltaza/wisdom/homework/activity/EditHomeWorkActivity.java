/*
 * Edits one homework item. initView copies the incoming job's text, ticked kinds and attachments
 * into the form. The add button captures a file through DeviceCapture, onActivityResult uploads it
 * and adds the returned link, and finishEdit hands everything back. accessories is the single
 * source of truth: refreshAccessories rebuilds images and media from it, so every change goes into
 * accessories and is followed by a refresh. The checkboxes hold the kinds students may hand in,
 * and the all box is kept in step with the other three.
 */
package com.zaltaza.wisdom.homework.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseCommonActivity;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.homework.api.JobApi;
import com.zaltaza.wisdom.homework.model.HomeWorkHomePageListInfo;
import com.zaltaza.wisdom.homework.model.SaveTaskInfo;
import com.zaltaza.wisdom.network.ApiClient;
import com.zaltaza.wisdom.utils.GlideUtil;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 作业编辑: one job's text, the kinds of work students hand in, up to three images and one voice or
 * video file. Extras: blank (2 add, 3 edit), the job to edit (jobListBean or jobList) and its
 * position. Finishes with result 3 (added) or 2 (edited) carrying editString, type,
 * jobAccessoryList and position.
 */
public class EditHomeWorkActivity extends BaseCommonActivity {
    @BindView(R.id.customTitle)
    CustomPageTitleView customTitle;
    @BindView(R.id.homeWork_edit)
    EditText homeWorkEdit;
    @BindView(R.id.homeWork_addImg)
    ImageView homeWorkAddImg;
    @BindView(R.id.homeWork_edit_all)
    CheckBox homeWorkEditAll;
    @BindView(R.id.homeWork_edit_image)
    CheckBox homeWorkEditImage;
    @BindView(R.id.homeWork_edit_video)
    CheckBox homeWorkEditVideo;
    @BindView(R.id.homeWork_edit_voice)
    CheckBox homeWorkEditVoice;
    @BindView(R.id.iv_homework1)
    ImageView ivHomework1;
    @BindView(R.id.iv_homework2)
    ImageView ivHomework2;
    @BindView(R.id.iv_homework3)
    ImageView ivHomework3;
    @BindView(R.id.iv_imgDelete1)
    ImageView ivImgDelete1;
    @BindView(R.id.iv_imgDelete2)
    ImageView ivImgDelete2;
    @BindView(R.id.iv_imgDelete3)
    ImageView ivImgDelete3;
    @BindView(R.id.iv_rl1)
    RelativeLayout ivRl1;
    @BindView(R.id.iv_rl2)
    RelativeLayout ivRl2;
    @BindView(R.id.iv_rl3)
    RelativeLayout ivRl3;
    @BindView(R.id.editHomeWork_ll)
    LinearLayout editHomeWorkLl;
    /**
     * Any value other than 3, the default 2 included, finishes with result 3.
     */
    private int blank;
    /**
     * Used only to be echoed back in the result, so that the caller knows which row changed.
     */
    private int position;
    private String userId;
    /**
     * Returned as jobAccessoryList, and held as an ArrayList so it can go into the intent as it
     * is.
     */
    private final ArrayList<SaveTaskInfo.JobListBean.JobAccessoryListBean> accessories = new ArrayList<>();
    /**
     * Rebuilt in refreshAccessories: images are the type 1 attachments in list order, and media is
     * the last attachment of any other type, or null.
     */
    private final List<SaveTaskInfo.JobListBean.JobAccessoryListBean> images = new ArrayList<>();
    private SaveTaskInfo.JobListBean.JobAccessoryListBean media;
    /**
     * Built before onCreate, but it only stores the reference. start and file run later, once the
     * screen is ready.
     */
    private final DeviceCapture capture = new DeviceCapture(this);

    @Override
    public int getLayoutRes() {
        return R.layout.activity_edit_homework;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        userId = (String) SPUtils.get(mContext, "userId", "");
        blank = getIntent().getIntExtra("blank", 2);
        position = getIntent().getIntExtra("position", 0);
        // Prefers jobList when both keys are present. A missing job leaves the form empty, as when
        // adding.
        HomeWorkHomePageListInfo.RowsBean.JobListBean job = (HomeWorkHomePageListInfo.RowsBean.JobListBean)
                getIntent().getSerializableExtra(getIntent().hasExtra("jobList") ? "jobList" : "jobListBean");
        if (job != null) {
            homeWorkEdit.setText(job.getContent());
            // For example, a type of "1,3" ticks image and video. A null type ticks none.
            List<String> types = job.getType() == null ? new ArrayList<String>() : Arrays.asList(job.getType().split(","));
            homeWorkEditImage.setChecked(types.contains("1"));
            homeWorkEditVoice.setChecked(types.contains("2"));
            homeWorkEditVideo.setChecked(types.contains("3"));
            if (job.getJobAccessoryList() != null) {
                for (HomeWorkHomePageListInfo.RowsBean.JobListBean.JobAccessoryListBean a : job.getJobAccessoryList()) {
                    // Converted to the SaveTaskInfo type, so carried-over and newly uploaded
                    // attachments share one list.
                    accessories.add(accessory(a.getName(), a.getAccessoryType(), a.getAccessoryUrl()));
                }
            }
        }
        homeWorkEditAll.setChecked(homeWorkEditImage.isChecked() && homeWorkEditVoice.isChecked() && homeWorkEditVideo.isChecked());
        refreshAccessories();
        bindListeners();
    }

    private void bindListeners() {
        customTitle.setOnRightClickListener(new CustomPageTitleView.OnRightClickListener() {
            @Override
            public void onRightClick() {
                finishEdit();
            }
        });
        homeWorkEditAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the all box's new state onto the three kinds.
                boolean all = homeWorkEditAll.isChecked();
                homeWorkEditImage.setChecked(all);
                homeWorkEditVoice.setChecked(all);
                homeWorkEditVideo.setChecked(all);
            }
        });
        View.OnClickListener typeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The all box is ticked only while all three kinds are. Only clicks are listened
                // to, and setChecked from code raises no click, so these updates never feed back
                // into each other.
                homeWorkEditAll.setChecked(homeWorkEditImage.isChecked() && homeWorkEditVoice.isChecked() && homeWorkEditVideo.isChecked());
            }
        };
        homeWorkEditImage.setOnClickListener(typeListener);
        homeWorkEditVoice.setOnClickListener(typeListener);
        homeWorkEditVideo.setOnClickListener(typeListener);
        homeWorkAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext).setItems(new String[]{"拍照", "录音", "录像"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Items 0 to 2 map to types 1 to 3, the same numbers that DeviceCapture
                        // and accessoryType use.
                        addAccessory(which + 1);
                    }
                }).show();
            }
        });
        final ImageView[] deletes = {ivImgDelete1, ivImgDelete2, ivImgDelete3};
        for (int i = 0; i < deletes.length; i++) {
            final int index = i;
            deletes[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks up the image in this slot at click time. After a delete the later
                    // images move up, and the same button then removes whatever sits in its slot.
                    accessories.remove(images.get(index));
                    refreshAccessories();
                }
            });
        }
        editHomeWorkLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the whole row removes the voice or video file. The row is hidden while
                // there is none.
                accessories.remove(media);
                refreshAccessories();
            }
        });
    }

    /**
     * Captures a file of the given kind through the device's app; onActivityResult uploads it.
     */
    private void addAccessory(final int type) {
        // Images and media have separate limits. With three images a photo is refused, yet a voice
        // recording is still allowed if there is no media yet.
        if (type == 1 ? images.size() >= 3 : media != null) {
            ToastUtils.showShort(mContext, type == 1 ? "最多添加3张图片" : "最多添加1个语音或视频");
            return;
        }
        // Nothing is added until onActivityResult brings back a file.
        capture.start(type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns null for other request codes, a cancel or an unreadable answer, so those end
        // here. requestCode equals the kind that was passed to start.
        File file = capture.file(requestCode, resultCode, data);
        if (file != null) {
            upload(file, requestCode);
        }
    }

    /**
     * Uploads a captured file; its download link becomes the attachment.
     */
    private void upload(final File file, final int type) {
        final JobApi jobApi = ApiClient.getInstance().create(JobApi.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // Sends the file as a multipart part named file under its cache name. flatMap then trades
        // the returned id for a download link.
        jobApi.uploadAccessory(userId, TokenUtils.getToken(), MultipartBody.Part.createFormData("file", file.getName(), body))
                .flatMap(new Func1<BaseResponse<String>, Observable<BaseResponse<String>>>() {
                    @Override
                    public Observable<BaseResponse<String>> call(BaseResponse<String> response) {
                        return jobApi.getDownloadLink(response.getData(), "img");
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure in either request ends here with a toast, and nothing is
                        // added.
                        ToastUtils.showShort(BaseApplication.getContext(), e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // Skips the update if the screen is closing by the time the link arrives.
                        if (!isFinishing()) {
                            // Stored under the file's cache name, with the capture kind as its
                            // accessoryType.
                            accessories.add(accessory(file.getName(), type, response.getData()));
                            refreshAccessories();
                        }
                    }
                });
    }

    private SaveTaskInfo.JobListBean.JobAccessoryListBean accessory(String name, int type, String url) {
        SaveTaskInfo.JobListBean.JobAccessoryListBean bean = new SaveTaskInfo.JobListBean.JobAccessoryListBean();
        bean.setName(name);
        bean.setAccessoryType(type);
        bean.setAccessoryUrl(url);
        // Every attachment built here, carried over or uploaded, gets transfer status 2.
        bean.setTransferStatus(2);
        return bean;
    }

    /**
     * Images fill slots 1 to 3 in order; the voice or video file shows in its own row.
     */
    private void refreshAccessories() {
        images.clear();
        media = null;
        // For example, [image A, voice V, image B] gives images [A, B] and media V. If there are
        // two non-image attachments, the later one becomes media.
        for (SaveTaskInfo.JobListBean.JobAccessoryListBean a : accessories) {
            if (a.getAccessoryType() == 1) {
                images.add(a);
            } else {
                media = a;
            }
        }
        RelativeLayout[] slots = {ivRl1, ivRl2, ivRl3};
        ImageView[] views = {ivHomework1, ivHomework2, ivHomework3};
        for (int i = 0; i < slots.length; i++) {
            // Slots beyond the image count are hidden, so with two images the third slot is gone.
            slots[i].setVisibility(i < images.size() ? View.VISIBLE : View.GONE);
            if (i < images.size()) {
                GlideUtil.loadImg(mContext, images.get(i).getAccessoryUrl(), views[i]);
            }
        }
        // The add button hides only when both limits are reached: three images and a media file.
        homeWorkAddImg.setVisibility(images.size() < 3 || media == null ? View.VISIBLE : View.GONE);
        editHomeWorkLl.setVisibility(media == null ? View.GONE : View.VISIBLE);
        // The row's first child must be a TextView. Type 2 is labelled as voice, and any other
        // type as video.
        if (media != null) {
            ((TextView) editHomeWorkLl.getChildAt(0)).setText((media.getAccessoryType() == 2 ? "语音: " : "视频: ") + media.getName() + "  (点击删除)");
        }
    }

    private void finishEdit() {
        // Trimmed, so text of only whitespace counts as empty and keeps the screen open.
        String content = homeWorkEdit.getText().toString().trim();
        StringBuilder type = new StringBuilder();
        CheckBox[] kinds = {homeWorkEditImage, homeWorkEditVoice, homeWorkEditVideo};
        for (int i = 0; i < kinds.length; i++) {
            if (kinds[i].isChecked()) {
                // Numbers the kinds 1 to 3 in the order image, voice, video, so ticking image and
                // video gives 1,3.
                type.append(type.length() > 0 ? "," : "").append(i + 1);
            }
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(mContext, "请输入作业内容");
        } else {
            Intent data = new Intent();
            data.putExtra("editString", content);
            // No kind ticked: students may hand in any kind.
            data.putExtra("type", type.length() == 0 ? "1,2,3" : type.toString());
            data.putExtra("jobAccessoryList", accessories);
            data.putExtra("position", position);
            // blank 3 maps to result 2, and every other blank value maps to result 3.
            setResult(blank == 3 ? 2 : 3, data);
            finish();
        }
    }
}
