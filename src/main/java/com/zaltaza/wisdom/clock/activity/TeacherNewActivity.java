/*
 * Creates a punch-in activity from the shared form, with the cover hidden, and on success opens
 * the share screen. commit() checks the name and takes the current time as the start. It derives
 * the end from the optional days field and sends the class and course values kept in SPUtils.
 * checkedTypes turns the four type checkboxes into a comma-separated list and is shared with
 * TeacherEditActivity.
 */
package com.zaltaza.wisdom.clock.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.clock.model.ShareEntity;
import com.zaltaza.wisdom.clock.presenter.TeacherNewActivityPresenter;
import com.zaltaza.wisdom.clock.view.TeacherNewActivityView;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

/**
 * 老师新建打卡活动, 成功后去分享
 */
public class TeacherNewActivity extends BaseActivity<TeacherNewActivityPresenter, TeacherNewActivityView> implements TeacherNewActivityView {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @NonNull
    @Override
    protected PresenterFactory<TeacherNewActivityPresenter> getPresenterFactory() {
        return TeacherNewActivityPresenter::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_teacher_activity_form;
    }

    @Override
    public void initView() {
        ((CustomPageTitleView) findViewById(R.id.customTitle)).setOnLeftClickListener(this::finish);
        findViewById(R.id.iv_cover).setVisibility(View.GONE);
        findViewById(R.id.btn_commit).setOnClickListener(v -> commit());
    }

    /** 选中的类型, 逗号分隔; 都不选为 "0" 不限 */
    static String checkedTypes(View root) {
        int[] ids = {R.id.cb_text, R.id.cb_img, R.id.cb_audio, R.id.cb_video};
        StringBuilder type = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            if (((CheckBox) root.findViewById(ids[i])).isChecked()) {
                // A comma goes before every digit except the first; for example, text and video
                // checked gives "1,4", and all four give "1,2,3,4".
                type.append(type.length() == 0 ? "" : ",").append(i + 1);
            }
        }
        // With nothing checked the result is "0", never an empty string.
        return type.length() == 0 ? "0" : type.toString();
    }

    private void commit() {
        String name = ((EditText) findViewById(R.id.et_name)).getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(BaseApplication.getContext(), "请输入活动名称");
            return;
        }
        String days = ((EditText) findViewById(R.id.et_days)).getText().toString().trim();
        // The start time is the moment of submission, sent as epoch milliseconds in a string.
        long begin = System.currentTimeMillis();
        mPresenter.createNewActivity((String) SPUtils.get(mContext, "userId", ""), TokenUtils.getToken(),
                (String) SPUtils.get(mContext, "classId", ""), (String) SPUtils.get(mContext, "courseId", ""),
                (String) SPUtils.get(mContext, "courseName", ""), name, String.valueOf(begin),
                TextUtils.isEmpty(days) ? "" : String.valueOf(begin + Long.parseLong(days) * DAY),
                checkedTypes(getWindow().getDecorView()), ((EditText) findViewById(R.id.et_content)).getText().toString().trim());
    }

    @Override
    public void showShare(ShareEntity shareEntity) {
        // The share screen receives the redirect URL and title, and finishing removes the form
        // from the back stack.
        startActivity(new Intent(mContext, ActivityResultSuccess.class).putExtra("redirectUrl", shareEntity.getRedirectUrl())
                .putExtra("shareTitle", shareEntity.getShareTitle()));
        finish();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(BaseApplication.getContext(), message);
        // Opens the failure screen but leaves the form open underneath it.
        startActivity(new Intent(mContext, ActivityResultFail.class));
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
