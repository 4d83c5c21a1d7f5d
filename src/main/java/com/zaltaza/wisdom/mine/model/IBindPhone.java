package com.zaltaza.wisdom.mine.model;

/**
 * Phone binding is a two-step flow: request a verification code, then bind with that code.
 */
public interface IBindPhone {

    /**
     * 发送验证码
     * @param phone
     * @param userId
     * @param token
     */
    void getVertiCode(String phone, String userId, String token);

    /**
     * 绑定手机号
     * @param phone
     * @param verifyCode
     * @param userId
     * @param token
     */
    void bindPhone(String phone, String verifyCode, String userId, String token);
}
