/*
 * Edits an existing punch-in activity from the "entity" extra, reusing the creation form layout
 * with the days field hidden. The form is prefilled from the entity. A new cover goes through
 * DeviceCapture and is uploaded; the returned uuid replaces photo and is then turned into a link
 * for the preview. Saving sends the name, photo, checked types and intro. The presenter's reply in
 * showActivity returns the edited entity with RESULT_OK and closes the screen, which is how
 * TeacherActivityManageActivity picks up the changes.
 */
package com.zaltaza.wisdom.clock.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.clock.model.PunchEntity;
import com.zaltaza.wisdom.clock.model.TeacherEditEntity;
import com.zaltaza.wisdom.clock.presenter.TeacherEditActivityPresenter;
import com.zaltaza.wisdom.clock.view.TeacherEditActivityView;
import com.zaltaza.wisdom.homework.activity.DeviceCapture;
import com.zaltaza.wisdom.utils.GlideUtil;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

import java.io.File;

/**
 * 老师编辑打卡活动: 名称、封面、类型、简介
 */
public class TeacherEditActivity extends BaseActivity<TeacherEditActivityPresenter, TeacherEditActivityView> implements TeacherEditActivityView {
    private PunchEntity entity;
    private EditText etName;
    private EditText etContent;
    private ImageView ivCover;
    /**
     * Cover reference sent on save. It starts as the entity's photo, so saving without picking a
     * cover keeps the old one, and it is replaced by the uploaded uuid.
     */
    private String photo;
    /**
     * Built with this activity, so start launches the capture from here and file reads the result
     * delivered back to onActivityResult.
     */
    private final DeviceCapture capture = new DeviceCapture(this);

    @NonNull
    @Override
    protected PresenterFactory<TeacherEditActivityPresenter> getPresenterFactory() {
        return TeacherEditActivityPresenter::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_teacher_activity_form;
    }

    @Override
    public void initView() {
        entity = getIntent().getParcelableExtra("entity");
        ((CustomPageTitleView) findViewById(R.id.customTitle)).setOnLeftClickListener(this::finish);
        // The shared form's days field is hidden here, because activity length is only entered on
        // creation.
        findViewById(R.id.et_days).setVisibility(View.GONE);
        etName = findViewById(R.id.et_name);
        etContent = findViewById(R.id.et_content);
        ivCover = findViewById(R.id.iv_cover);
        etName.setText(entity.getName());
        etContent.setText(entity.getContent());
        photo = entity.getPhoto();
        // Checkbox i maps to type digit i + 1 (text 1, image 2, audio 3, video 4) and is checked
        // when the entity's type string contains that digit; for example, "1,4" checks text and
        // video, and a null type leaves all unchecked.
        int[] ids = {R.id.cb_text, R.id.cb_img, R.id.cb_audio, R.id.cb_video};
        for (int i = 0; i < ids.length; i++) {
            ((CheckBox) findViewById(ids[i])).setChecked(entity.getType() != null && entity.getType().contains(String.valueOf(i + 1)));
        }
        ivCover.setOnClickListener(v -> pickCover());
        findViewById(R.id.btn_commit).setOnClickListener(v -> {
            String name = etName.getText().toString().trim();
            // The name is trimmed first, so a name of only spaces is rejected like an empty one.
            if (name.isEmpty()) {
                ToastUtils.showShort(BaseApplication.getContext(), "请输入活动名称");
                return;
            }
            // Types are read back through TeacherNewActivity.checkedTypes, so both forms encode
            // them the same way.
            mPresenter.save((String) SPUtils.get(mContext, "userId", ""), TokenUtils.getToken(), entity.getId(), name, photo,
                    TeacherNewActivity.checkedTypes(getWindow().getDecorView()), etContent.getText().toString().trim());
        });
    }

    private void pickCover() {
        // Request code 1 comes back to onActivityResult, where it is handed to capture.file with
        // the result.
        capture.start(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null file starts an upload, so results that yield no file change nothing.
        File file = capture.file(requestCode, resultCode, data);
        if (file != null) {
            mPresenter.uploadCover((String) SPUtils.get(mContext, "userId", ""), TokenUtils.getToken(), file);
        }
    }

    @Override
    public void showCoverUuid(String uuid) {
        photo = uuid;
        // Turns the uuid into a link for the preview; showImgLink here ignores the position
        // argument.
        mPresenter.imgUuidToLink(photo, "", 0);
    }

    @Override
    public void showImgLink(String link, int position) {
        GlideUtil.loadImg(mContext, link, ivCover);
    }

    @Override
    public void showActivity(TeacherEditEntity editEntity) {
        ToastUtils.showShort(BaseApplication.getContext(), "已保存: " + editEntity.getName());
        // The edited entity is put back on the launching intent under "entity", the key the
        // management screen reads in onActivityResult.
        setResult(RESULT_OK, getIntent().putExtra("entity", editEntity));
        finish();
    }

    @Override
    public void showSaveResult(String result, String activityUuId, int position) {
        ToastUtils.showShort(BaseApplication.getContext(), result);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(BaseApplication.getContext(), message);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(BaseApplication.getContext(), msg);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void loadSuccess() {

    }

    @Override
    public void loadFail() {

    }
}
