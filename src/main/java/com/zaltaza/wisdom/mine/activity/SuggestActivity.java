/*
 * Checks that the feedback text isn't empty, then passes the user id, token, text and contact
 * phone to the presenter. The phone field starts with the saved PHONE value and can be edited or
 * left blank. A result from the presenter closes the screen; an error leaves it open so the text
 * can be sent again.
 */
package com.zaltaza.wisdom.mine.activity;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.EditText;

import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.mine.presenter.SuggestPresenter;
import com.zaltaza.wisdom.mine.view.SuggestView;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.ycedu.wisdom.R;

/**
 * Sends feedback with an optional contact number; an empty text is refused.
 */
public class SuggestActivity extends BaseActivity<SuggestPresenter, SuggestView> implements SuggestView {

    @NonNull
    @Override
    protected PresenterFactory<SuggestPresenter> getPresenterFactory() {
        return SuggestPresenter::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_mine_suggest;
    }

    @Override
    public void initView() {
        EditText etContent = findViewById(R.id.et_content);
        EditText etPhone = findViewById(R.id.et_phone);
        // Empty when no phone has been saved under PHONE, which BindPhoneActivity writes after a
        // binding.
        etPhone.setText((String) SPUtils.get(mContext, "PHONE", ""));
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            String content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort(BaseApplication.getContext(), "请输入反馈内容");
                return;
            }
            // The user id and token are read at tap time; the phone is sent even when blank.
            mPresenter.publishSuggest((String) SPUtils.get(mContext, "userId", ""), TokenUtils.getToken(), content,
                    etPhone.getText().toString().trim());
        });
    }

    @Override
    public void showSuggestResult(String msg) {
        dismissLoadingDialog();
        ToastUtils.showShort(BaseApplication.getContext(), msg);
        // Closes the screen whatever message came back.
        finish();
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog();
    }

    @Override
    public void showError(String errorMsg) {
        // Hides the dialog and shows the error, leaving the screen open for another try.
        dismissLoadingDialog();
        ToastUtils.showShort(BaseApplication.getContext(), errorMsg);
    }

    @Override
    public void loadFail() {
    }

    @Override
    public void loadSuccess() {
    }
}
