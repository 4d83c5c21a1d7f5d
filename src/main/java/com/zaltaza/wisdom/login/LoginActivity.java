/*
 * Drives the login screen. initView sets the branding by package name and jumps straight to
 * MainActivity when an earlier login was remembered. The login button validates the input and
 * passes account, password and device UUID to LoginPresenter. The presenter then calls
 * showProgressDialog, followed by onLoginSuccess or showError on the main thread. On success the
 * user is either told to complete their information, or has their profile saved to preferences,
 * push resumed with an alias, GlobalToken updated and MainActivity started.
 */
package com.zaltaza.wisdom.login;

import statusbar.util.StatusBarUtil;

import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.Logger;
import com.zaltaza.wisdom.MainActivity;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.application.activity.ThirdPartBackWebActivity;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.base.model.GlobalToken;
import com.zaltaza.wisdom.login.model.User;
import com.zaltaza.wisdom.utils.DeviceUuidFactory;
import com.zaltaza.wisdom.utils.ProduceUtil;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.widget.ConfirmDialog;
import com.ycedu.wisdom.R;

import java.util.List;

public class LoginActivity extends BaseActivity<LoginPresenter, LoginView> implements LoginView {

    @BindView(R.id.iv_login)
    ImageView ivLogin;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.rv_parentRegister)
    TextView tvRegister;
    @BindView(R.id.tv_web)
    TextView tvWeb;

    /**
     * Set by attemptLogin and read again in onLoginSuccess and saveUserInfo, so they carry the
     * values of the most recent submitted attempt.
     */
    private String account;
    private String password;
    /**
     * Read once in initView and sent as the appImei parameter on every login request.
     */
    private String deviceUuid;
    private String packageName;
    /**
     * Chosen in initView by package name and opened when the register link is clicked.
     */
    private String registerUrl;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_login_mine;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparent(this);
        // Pan mode shifts the window when the keyboard opens instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        DeviceUuidFactory factory = new DeviceUuidFactory(mContext);
        deviceUuid = factory.getDeviceUuid().toString();
        packageName = getPackageName();
        // The package name is compared against string resources. Two known packages get their own
        // bottom text and logo; any other package falls back to the hs text with the yc logo.
        if (getString(R.string.wbl_package_name).equals(packageName)) {
            tvWeb.setText(getString(R.string.wbl_login_bottom_text));
            ivLogin.setImageResource(R.mipmap.wbl_login);
            registerUrl = "http://signup.example/registe";
        } else if (getString(R.string.yc_package_name).equals(packageName)) {
            tvWeb.setText(getString(R.string.yc_login_bottom_text));
            ivLogin.setImageResource(R.mipmap.yc_login);
            registerUrl = "http://signup.example/registe";
        } else {
            tvWeb.setText(getString(R.string.hs_login_bottom_text));
            ivLogin.setImageResource(R.mipmap.yc_login);
            registerUrl = "http://signup.example/registe";
        }
        TextPaint paint = tvRegister.getPaint();
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // saveUserInfo writes is_load as true, so after one complete login later launches skip
        // this screen; finish removes it from the back stack.
        Boolean isLoad = (Boolean) SPUtils.get(mContext, "is_load", false);
        if (isLoad) {
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
        }
    }

    @NonNull
    @Override
    protected PresenterFactory<LoginPresenter> getPresenterFactory() {
        // Each create call builds a new LoginPresenter with no arguments.
        return new PresenterFactory<LoginPresenter>() {
            @NonNull
            @Override
            public LoginPresenter create() {
                return new LoginPresenter();
            }
        };
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog();
    }

    @Override
    public void showError(String msg) {
        // Also closes the loading dialog that showProgressDialog opened, so a failed request
        // leaves the form usable.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        dismissLoadingDialog();
    }

    @Override
    public void onLoginSuccess(User user) {
        dismissLoadingDialog();
        // A perfect value of "0" stops here: nothing is saved, no alias or token is set, and the
        // user stays on this screen with a notice. Any other value, including null, takes the
        // success path.
        if ("0".equals(user.getPerfect())) {
            showImproveInfoDialog();
        } else {
            // Saving runs before MainActivity starts; it sets is_load, which makes initView skip
            // the login screen on later launches.
            saveUserInfo(user);
            //启动推送
            JPushInterface.resumePush(this);
            setJPushAlias(user.getUserId());
            GlobalToken.updateToken(user.getToken());
            // GlobalToken receives the server token plus the account and password typed for this
            // attempt.
            GlobalToken.updateAccount(account);
            GlobalToken.updatePassword(password);
            ToastUtils.showShort(BaseApplication.getContext(), "登录成功！");
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
        }
    }

    /**
     * Picks the complete-your-information text with the same package-name branching as initView
     * and shows it in a ConfirmDialog with its title hidden.
     */
    private void showImproveInfoDialog() {
        String text;
        if (getString(R.string.wbl_package_name).equals(packageName)) {
            text = getString(R.string.wbl_login_improve_information);
        } else if (getString(R.string.yc_package_name).equals(packageName)) {
            text = getString(R.string.yc_login_improve_information);
        } else {
            text = getString(R.string.hs_login_improve_information);
        }
        ConfirmDialog dialog = new ConfirmDialog(mContext, "", "知道了", "", text, false);
        dialog.setTitleShow(false);
        dialog.show();

    }

    private void setJPushAlias(String userId) {
        // The alias is the user id and tenant id joined by an underscore; for example, user 42
        // with tenant 7 gives 42_7. The same string is logged before it is set.
        Logger.d(userId + "_" + ProduceUtil.getTenantId());
        JPushInterface.setAlias(mContext, 1000, userId + "_" + ProduceUtil.getTenantId());
    }

    /**
     * Copies the typed credentials and the returned profile into preferences under fixed keys,
     * then adds grade, class and course details from the first course entry.
     */
    private void saveUserInfo(User user) {
        SPUtils.put(mContext, "is_load", true);
        SPUtils.put(mContext, "account", account);
        SPUtils.put(mContext, "password", password);
        SPUtils.put(mContext, "USER_ACCOUNT", user.getAccount());
        SPUtils.put(mContext, "accountID", user.getAccountID());
        SPUtils.put(mContext, "NAME", user.getName());
        SPUtils.put(mContext, "GENDER", user.getSex());
        SPUtils.put(mContext, "userId", user.getUserId());
        SPUtils.put(mContext, "PORTRAIT", user.getPhoto());
        SPUtils.put(mContext, "ROLE", user.getRoleName());
        SPUtils.put(mContext, "ROLE_ID", user.getRoleId());
        SPUtils.put(mContext, "DOCUMENT_TYPE", user.getDocumentType());
        SPUtils.put(mContext, "DOCUMENT_NUMBER", user.getDocumentNumber());
        SPUtils.put(mContext, "BIRTHDAY", user.getBirthday());
        SPUtils.put(mContext, "NATIVE_PLACE", user.getNativePlace());
        SPUtils.put(mContext, "PHONE", user.getPhoneNumber());
        SPUtils.put(mContext, "EMAIL", user.getEmail());
        SPUtils.put(mContext, "token", user.getToken());

        SPUtils.put(mContext, "STUDENT_NAME", user.getStudentName());
        SPUtils.put(mContext, "DUTY_NAME", user.getDutyName());
        SPUtils.put(mContext, "dutyId", user.getDutyId());
        SPUtils.put(mContext, "organizationId", user.getOrganizationId());

        List<User.CourseListBean> coursesList = user.getCourseList();
        // Only the first course entry is stored. A null or empty list, a null first entry or a
        // null map leaves those keys unwritten.
        if (coursesList != null && coursesList.size() > 0) {
            User.CourseListBean info = coursesList.get(0);
            if (info != null) {
                User.CourseListBean.GradeMapBean gradeMap = info.getGradeMap();
                User.CourseListBean.ClassMapBean classMap = info.getClassMap();
                User.CourseListBean.CourseMapBean courseMap = info.getCourseMap();

                if (gradeMap != null) {
                    // gradeId is filled from the grade level, not from an id field.
                    SPUtils.put(mContext, "gradeId", toStringOrEmpty(gradeMap.getGradeLevel()));
                    SPUtils.put(mContext, "gradeName", toStringOrEmpty(gradeMap.getName()));
                }
                if (classMap != null) {
                    SPUtils.put(mContext, "classId", toStringOrEmpty(classMap.getId()));
                    SPUtils.put(mContext, "className", toStringOrEmpty(classMap.getName()));
                }
                if (courseMap != null) {
                    SPUtils.put(mContext, "courseId", toStringOrEmpty(courseMap.getId()));
                    SPUtils.put(mContext, "courseName", toStringOrEmpty(courseMap.getName()));
                }
            }

        }
    }

    /**
     * No-op BaseView callbacks; this screen gets its results through onLoginSuccess and showError
     * instead.
     */
    @Override
    public void loadSuccess() {

    }

    @Override
    public void loadFail() {

    }


    /**
     * Trims both inputs and stops with a toast when either is empty, so no request is sent. For
     * example, a password of only spaces trims to empty and is rejected.
     */
    private void attemptLogin() {

        account = etAccount.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(mContext, "请输入账号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The presenter opens the progress dialog and reports back through onLoginSuccess or
        // showError.
        mPresenter.onNetLogin(account, password, deviceUuid);
    }

    /**
     * The login button submits the form; the register link opens ThirdPartBackWebActivity with
     * registerUrl under the url extra.
     */
    @OnClick({R.id.bt_login, R.id.iv_login, R.id.rv_parentRegister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                attemptLogin();
                break;
            case R.id.iv_login:

                break;
            case R.id.rv_parentRegister:
                Intent intent = new Intent(mContext, ThirdPartBackWebActivity.class);
                intent.putExtra("url", registerUrl);
                startActivity(intent);
                break;
        }
    }

    //防止null---->String
    private String toStringOrEmpty(Object o) {
        // String.valueOf(null) gives the text "null", so both that and an empty result become "".
        // For example, a null class id is stored as "" and an Integer 5 as "5".
        String str = String.valueOf(o);
        if (TextUtils.isEmpty(str) || "null".equals(str)) {
            str = "";
        }
        return str;
    }
}
