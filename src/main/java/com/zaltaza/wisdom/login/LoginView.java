/*
 * View contract for login, adding the callback that receives the logged-in User.
 */
package com.zaltaza.wisdom.login;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.login.model.User;

public interface LoginView extends BaseView {

    void onLoginSuccess(User user);
}
