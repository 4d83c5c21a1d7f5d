/*
 * Shows the result of a parent's class sign-in, read from a parcelable passed in the intent, and
 * lets the user save the shown content as an image. initView fills the text views from that entity
 * once. Tapping the save icon asks for storage write permission through PermissionRequest, which
 * calls back onSuccessful or onFailure on this activity. On success the content layout is captured
 * to a file and handed to MediaScanner with a PNG type. onStop then drops the scanner reference.
 */
package com.zaltaza.wisdom.application.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.application.model.ParentClassEntity;
import com.zaltaza.wisdom.base.BaseCommonActivity;
import com.zaltaza.wisdom.utils.CommonUtil;
import com.zaltaza.wisdom.utils.MediaScanner;
import com.zaltaza.wisdom.utils.PermissionRequest;
import com.zaltaza.wisdom.utils.ScreenShotUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.WindowUtils;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

import java.util.List;

public class ParentClassSignResultActivity extends BaseCommonActivity
        implements PermissionRequest.PermissionCallback {

    /**
     * Extra key under which callers put the parcelable RowsBean that initView reads.
     */
    public static final String ENTITY_KEY = "entity";

    @BindView(R.id.customTitle)
    CustomPageTitleView customTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rl_tips)
    RelativeLayout rlTips;

    private PermissionRequest permissionRequest;
    /**
     * Passed to PermissionRequest and handed back as the code argument of onSuccessful and
     * onFailure.
     */
    private int requestCode = 1; //请求权限处理事件code
    private ParentClassEntity.RowsBean entity;
    /**
     * Holds the scanner created by the latest save; onStop clears it.
     */
    private MediaScanner mediaScanner;

    private void closePage() { finish(); }

    @Override
    public void initView(Bundle savedInstanceState) {
        customTitle.setOnLeftClickListener(() -> closePage());
        Intent intent = getIntent();
        if (intent != null) {
            // Every later line reads from this entity without a null check, so callers must put it
            // under ENTITY_KEY.
            entity = intent.getParcelableExtra(ENTITY_KEY);
            long startTime = entity.getAttendClassBeginTime();
            long endTime = entity.getAttendClassEndTime();
            String weekStr = entity.getAttendClassWeek();
            // The date line uses only the start value, while the time line pairs start and end,
            // e.g. a start at 08:00 and an end at 09:30 give 08:00～09:30.
            String dateStr = CommonUtil.long2date("MM月dd日", startTime);
            String startTimeStr = CommonUtil.long2date("HH:mm", startTime);
            String endTimeStr = CommonUtil.long2date("HH:mm", endTime);
            String gradeName = entity.getStuGradeName();
            String className = entity.getStuClassName();
            String stuName = entity.getStudentName();
            // For grade G, class C and student S the info line reads G-C-S家长.
            String infoStr = gradeName + "-" + className + "-" + stuName + "家长";
            CommonUtil.setTextViewData(tvInfo, infoStr);
            // tvDate is set directly, while the other fields go through
            // CommonUtil.setTextViewData.
            tvDate.setText(dateStr + "(" + weekStr + ")");
            CommonUtil.setTextViewData(tvAdd, entity.getAddress());
            CommonUtil.setTextViewData(tvTime, startTimeStr + "～" + endTimeStr);
            CommonUtil.setTextViewData(tvCourse, entity.getClassName());
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_app_parent_class_sign_result;
    }

    @OnClick(R.id.iv_save)
    public void onViewClicked() {
        // The request object is built on the first tap and reused afterwards, so onFailure calls
        // back into the same instance.
        if (permissionRequest == null) {
            permissionRequest = new PermissionRequest(mContext, new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, requestCode, this);
        }
        permissionRequest.request();
    }

    @Override
    public void onSuccessful(int code, List<String> grantedPermissions) {
        // Before the capture the tip layer is shown, the window is dimmed to 0.6, and the save
        // icon and title are disabled; the title, tip layer and brightness are restored at the end
        // of this same call.
        rlTips.setVisibility(View.VISIBLE);
        WindowUtils.setWindowDark(mContext, 0.6f);
        ivSave.setEnabled(false);
        customTitle.setEnabled(false);
        ivSave.setVisibility(View.GONE);
        //保存截图至相册并加载媒体库
        String filePath = ScreenShotUtils.shotViewBitmap(llContent);
        // The captured path and the PNG MIME type go in as parallel one-element arrays, so the
        // path at index 0 is matched with the type at index 0.
        String[] paths = new String[]{ filePath };
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        String type = mimeTypeMap.getMimeTypeFromExtension("png");
        String[] types = new String[]{ type };
        // The scan listener does nothing, so the toast below shows as soon as the scanner is
        // created, not when the scan ends.
        mediaScanner = new MediaScanner(this, paths, types, new MediaScanner.ScanListener() {
            @Override
            public void onScanFinish() {
            }
        });
        ToastUtils.showShort(BaseApplication.getContext(), "截图保存成功");
        customTitle.setEnabled(true);
        rlTips.setVisibility(View.GONE);
        WindowUtils.setWindowDark(mContext, 1.0f);
    }

    @Override
    public void onFailure(int code, List<String> grantedPermissions) {
        // On denial the same PermissionRequest asks again, using the original code and the list it
        // got back.
        permissionRequest.reRequestPermissions(code, grantedPermissions);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mediaScanner = null;
    }
}
