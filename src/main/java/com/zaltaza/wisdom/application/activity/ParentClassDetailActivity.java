/*
 * Detail screen for one parent class. It sends the detail and sign-up-state requests together,
 * then fills its views and the sign-up button from whichever reply arrives. The button signs the
 * child up, or, once signed, opens the sign result page with the loaded class. It stays disabled
 * until the detail has arrived, because the result page needs that class object. The child's name
 * from preferences is sent with both the detail and sign-up requests.
 */
package com.zaltaza.wisdom.application.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.application.model.ParentClassEntity;
import com.zaltaza.wisdom.application.presenter.ParentClassPresenter;
import com.zaltaza.wisdom.application.view.ParentClassView;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.utils.CommonUtil;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

/**
 * One parent class (extra "trainId") for the parent's child (SP "STUDENT_NAME"): its details,
 * sign-up, and once signed the sign result page.
 */
public class ParentClassDetailActivity extends BaseActivity<ParentClassPresenter, ParentClassView> implements ParentClassView {

    private TextView tvClassName;
    private TextView tvTeacher;
    private TextView tvTime;
    private TextView tvAdd;
    private TextView tvIntroduce;
    private TextView tvStudent;
    private Button btnSignUp;
    private String userId;
    private String trainId;
    private String studentName;
    /**
     * Set only by showClassDetail, and passed to the result page.
     */
    private ParentClassEntity.RowsBean entity;
    /**
     * True when the last state reported was 1. It decides whether the button signs up or opens the
     * result.
     */
    private boolean signed;

    @NonNull
    @Override
    protected PresenterFactory<ParentClassPresenter> getPresenterFactory() {
        return new PresenterFactory<ParentClassPresenter>() {
            @NonNull
            @Override
            public ParentClassPresenter create() {
                return new ParentClassPresenter();
            }
        };
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_app_parent_class_detail;
    }

    @Override
    public void initView() {
        userId = (String) SPUtils.get(mContext, "userId", "");
        studentName = (String) SPUtils.get(mContext, "STUDENT_NAME", "");
        trainId = getIntent().getStringExtra("trainId");
        CustomPageTitleView customTitle = findViewById(R.id.customTitle);
        customTitle.setOnLeftClickListener(new CustomPageTitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        tvClassName = findViewById(R.id.tv_className);
        tvTeacher = findViewById(R.id.tv_teacher);
        tvTime = findViewById(R.id.tv_time);
        tvAdd = findViewById(R.id.tv_add);
        tvIntroduce = findViewById(R.id.tv_introduce);
        tvStudent = findViewById(R.id.tv_student);
        btnSignUp = findViewById(R.id.btn_signUp);
        // Enabled in showClassDetail. Before then, entity is still null, and the result page would
        // receive nothing.
        btnSignUp.setEnabled(false);
        btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (signed) {
                    openSignResult();
                } else {
                    mPresenter.signUpClass(userId, TokenUtils.getToken(), trainId, studentName);
                }
            }
        });
        // The two requests are independent, so their replies can arrive in either order: one fills
        // the details, the other the button's label and mode.
        mPresenter.getParentClassDetail(userId, TokenUtils.getToken(), trainId, studentName);
        mPresenter.getParentClassState(userId, TokenUtils.getToken(), trainId, 1);
    }

    private void openSignResult() {
        Intent intent = new Intent(mContext, ParentClassSignResultActivity.class);
        intent.putExtra(ParentClassSignResultActivity.ENTITY_KEY, entity);
        startActivity(intent);
    }

    @Override
    public void showClassDetail(ParentClassEntity.RowsBean rowsBean) {
        entity = rowsBean;
        CommonUtil.setTextViewData(tvClassName, rowsBean.getClassName());
        CommonUtil.setTextViewData(tvTeacher, "讲师：" + rowsBean.getTeacherName());
        // The start shows month, day and time, and the end only the time, in the same line,
        // followed by the weekday in brackets.
        CommonUtil.setTextViewData(tvTime, CommonUtil.long2date("MM月dd日 HH:mm", rowsBean.getAttendClassBeginTime())
                + "～" + CommonUtil.long2date("HH:mm", rowsBean.getAttendClassEndTime()) + "(" + rowsBean.getAttendClassWeek() + ")");
        CommonUtil.setTextViewData(tvAdd, "地点：" + rowsBean.getAddress());
        CommonUtil.setTextViewData(tvIntroduce, rowsBean.getIntroduce());
        CommonUtil.setTextViewData(tvStudent, "报名学生：" + rowsBean.getStuGradeName() + "-" + rowsBean.getStuClassName() + "-" + rowsBean.getStudentName());
        // From now on the loaded entity is available for openSignResult.
        btnSignUp.setEnabled(true);
    }

    @Override
    public void showPageState(int state) {
        // A state of 1 means already signed up; any other value offers sign-up.
        signed = state == 1;
        btnSignUp.setText(signed ? "已报名，查看报名凭证" : "立即报名");
    }

    @Override
    public void showSignUpState(int state) {
        // This reuses the state handling so the button switches to its "view" mode before the
        // result page opens.
        showPageState(state);
        ToastUtils.showShort(BaseApplication.getContext(), "报名成功");
        openSignResult();
    }

    @Override
    public void showClassState(String msg) {
        ToastUtils.showShort(BaseApplication.getContext(), msg);
    }

    @Override
    public void showSignUpMessage(String msg) {
        ToastUtils.showShort(BaseApplication.getContext(), msg);
    }

    @Override
    public void showDetailError(String msg) {
        ToastUtils.showShort(BaseApplication.getContext(), msg);
    }

    /**
     * The list callbacks of the shared ParentClassView are only used by ParentClassActivity, so
     * they are empty here.
     */
    @Override
    public void showClassList(ParentClassEntity parentClassEntity) {
    }

    @Override
    public void showClassListError(String msg) {
    }

    @Override
    public void showError(String errorMsg) {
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
