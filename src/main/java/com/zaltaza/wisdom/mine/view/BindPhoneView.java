package com.zaltaza.wisdom.mine.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.login.model.User;

/**
 * Binding success and binding failure arrive through separate callbacks, and each carries a
 * message.
 */
public interface BindPhoneView extends BaseView{

    /**
     * 获取到验证码
     * @param msg
     */
    void showVerifyCodeSent(String msg);

    /**
     *  得到个人信息
     * @param userInfo
     */
    void showUserInfo(User userInfo);

    /**
     * 绑定成功
     * @param msg
     */
    void showBindSuccess(String msg);

    /**
     * 绑定失败
     */
    void showBindFail(String message);
}
