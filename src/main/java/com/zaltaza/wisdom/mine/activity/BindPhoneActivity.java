/*
 * Two buttons drive the presenter. The send button checks only the phone before asking for a code.
 * The bind button checks the phone and then the code, shows the loading dialog and asks for the
 * binding. The presenter answers through the BindPhoneView callbacks, and showUserInfo ends the
 * flow: it saves the returned number under PHONE, posts it for listeners such as MineFragment and
 * closes the screen. The user id is read once when the view is built, while the token is fetched
 * again on every click.
 */
package com.zaltaza.wisdom.mine.activity;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.EditText;

import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.login.model.User;
import com.zaltaza.wisdom.mine.model.PhoneEvent;
import com.zaltaza.wisdom.mine.presenter.BindPhonePresenter;
import com.zaltaza.wisdom.mine.view.BindPhoneView;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.ycedu.wisdom.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds a phone number: an SMS code is sent to it, and the code entered binds it. The new number
 * is saved and posted as a PhoneEvent.
 */
public class BindPhoneActivity extends BaseActivity<BindPhonePresenter, BindPhoneView> implements BindPhoneView {

    private EditText etPhone;
    private EditText etCode;

    @NonNull
    @Override
    protected PresenterFactory<BindPhonePresenter> getPresenterFactory() {
        return BindPhonePresenter::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_mine_bind_phone;
    }

    @Override
    public void initView() {
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        String userId = (String) SPUtils.get(mContext, "userId", "");
        findViewById(R.id.tv_send_code).setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                toast("请输入手机号");
                return;
            }
            // No loading dialog is shown for the code request, so nothing needs dismissing when it
            // returns.
            mPresenter.getVertiCode(phone, userId, TokenUtils.getToken());
        });
        findViewById(R.id.btn_bind).setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                toast("请输入手机号");
            } else if (TextUtils.isEmpty(code)) {
                toast("请输入验证码");
            } else {
                // The dialog shown here is dismissed by showUserInfo or showBindFail.
                showLoadingDialog();
                mPresenter.bindPhone(phone, code, userId, TokenUtils.getToken());
            }
        });
    }

    private void toast(String msg) {
        ToastUtils.showShort(BaseApplication.getContext(), msg);
    }

    @Override
    public void showBindSuccess(String msg) {
        // Only shows the message; saving the number and closing the screen happen in showUserInfo.
        toast(msg);
    }

    /** The presenter reports a sent code here (with the response code). */
    @Override
    public void showVerifyCodeSent(String msg) {
        // Shows fixed text and ignores the message passed in.
        toast("验证码已发送");
    }

    @Override
    public void showUserInfo(User userInfo) {
        dismissLoadingDialog();
        // The saved number comes from the returned user, not from the text field.
        SPUtils.put(mContext, "PHONE", userInfo.getPhoneNumber());
        EventBus.getDefault().post(new PhoneEvent(userInfo.getPhoneNumber()));
        toast("绑定成功");
        finish();
    }

    @Override
    public void showBindFail(String message) {
        dismissLoadingDialog();
        toast(message);
    }

    @Override
    public void showError(String errorMsg) {
        toast(errorMsg);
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
