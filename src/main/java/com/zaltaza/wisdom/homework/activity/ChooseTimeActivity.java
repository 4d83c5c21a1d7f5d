/*
 * Lets the user pick a deadline date for homework that is already tied to one class, then submits
 * that deadline as an update. initView reads the class row from the intent and the stored user id,
 * builds the date picker and then wires the title buttons. Picking a date fills the shared
 * deadline field. The Next button sends the deadline through DraftPresenter while a non-cancelable
 * animated dialog waits. The presenter answers through showHomeWorkUpdated or showUpdateError,
 * which both close that dialog and open a success or failure screen; the other DraftView callbacks
 * do nothing here.
 */
package com.zaltaza.wisdom.homework.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.homework.model.HomeWorkHomePageListInfo;
import com.zaltaza.wisdom.homework.model.HomeWorkUpdateEvent;
import com.zaltaza.wisdom.homework.presenter.DraftPresenter;
import com.zaltaza.wisdom.homework.view.DraftView;
import com.zaltaza.wisdom.utils.ActivityCollector;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ChooseTimeActivity extends BaseActivity<DraftPresenter, DraftView> implements DraftView {
    @BindView(R.id.customTitle)
    CustomPageTitleView customTitle;
    @BindView(R.id.homeWork_chooseTime_textView)
    TextView homeWorkChooseTimeTextView;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.chooseTime)
    RelativeLayout chooseTime;
    @BindView(R.id.chooseTime_ll)
    LinearLayout chooseTimeLl;
    @BindView(R.id.chooseTime_datePicker)
    TextView chooseTimeDatePicker;
    /**
     * Read from SPUtils in initView with "" as the default, so it is empty when no user id was
     * stored.
     */
    private String userId;
    /**
     * Created only in the Next click handler; both presenter callbacks dismiss it.
     */
    private Dialog releaseDialog;
    private TimePickerView timePicker;
    /**
     * Class row passed in under the "classBean" extra; it may be null, and on success it is
     * forwarded to the next screen.
     */
    private HomeWorkHomePageListInfo.RowsBean classBean;
    /**
     * Copied from classBean in initView; stays 0 when no class row was passed.
     */
    private int classId;
    private AnimationDrawable releaseAnimation;
    /**
     * Null until a date is picked; the Next handler sends nothing while it is empty. Once set it
     * has the form "yyyy-MM-dd 23:59:59".
     */
    private String deadline;

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void loadSuccess() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showTaskUpdated(String msg) {

    }

    @Override
    public void showDraftContent(String content) {

    }

    @Override
    public void showHomeWorkUpdated(String message) {
        // Success path of commitUpdateHomeWork. releaseDialog is assigned only in the Next
        // handler, so this callback expects that handler to have run first.
        if (releaseDialog.isShowing()) {
            releaseDialog.dismiss();
        }
        // Posts on the default EventBus so that any subscribers to HomeWorkUpdateEvent can
        // refresh.
        org.greenrobot.eventbus.EventBus.getDefault().post(new HomeWorkUpdateEvent());
        Intent intent = new Intent(mContext, ReleaseSuccessActivity2.class);
        // The class row goes out under a different key, "rowsBean", than the one it arrived under.
        intent.putExtra("rowsBean", classBean);
        startActivity(intent);
        // Asks ActivityCollector to remove DraftActivity, then finishes this screen.
        ActivityCollector.removeActivity(DraftActivity.class);
        finish();
    }

    @Override
    public void showUpdateError(String message) {
        // Same releaseDialog precondition as showHomeWorkUpdated.
        if (releaseDialog.isShowing()) {
            releaseDialog.dismiss();
        }
        ToastUtils.showShort(BaseApplication.getContext(),message);
        // Opens the failure screen without calling finish(), so this screen and its chosen
        // deadline stay beneath it.
        Intent intent = new Intent(mContext,ReleaseFailActivity.class);
        startActivity(intent);
        ToastUtils.showShort(BaseApplication.getContext(),message);
        Logger.d(message);
    }

    @Override
    public void showHomeWorkSaved(String msg) {

    }

    @Override
    public void showDraftError(String msg) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_choosetime;
    }

    @Override
    public void initView() {
        // Next starts in the homeWork_next color and onTimeSelect recolors it once a deadline
        // exists; the click handler checks deadline itself, not the color.
        customTitle.setRightTextColor(getResources().getColor(R.color.homeWork_next));
        userId = (String) SPUtils.get(mContext, "userId", "");
        classBean = (HomeWorkHomePageListInfo.RowsBean) getIntent().getSerializableExtra("classBean");
        if (classBean != null){
            // The header joins grade name and class name with no separator. Without a class row
            // the header stays as the layout set it.
            classId = classBean.getId();
            //设置textView
            homeWorkChooseTimeTextView.setText(classBean.getGradeName() + classBean.getClassName());
        }
        initTimePicker();
        initListeners();
    }
    /**
     * 初始化方法
     */
    private void initListeners() {
        //返回按钮
        customTitle.setOnLeftClickListener(new CustomPageTitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        //下一步按钮
        customTitle.setOnRightClickListener(new CustomPageTitleView.OnRightClickListener() {
            @Override
            public void onRightClick() {
                //调用发布作业接口,成功dialog动画
                if (!TextUtils.isEmpty(deadline)){
                    // Gson writes a null classBean as the JSON text "null", so the request still
                    // goes out, with classId 0.
                    String jobList = new Gson().toJson(classBean == null ? null : classBean.getJobList());
                    // The request is issued first; the waiting dialog is built and shown after it.
                    mPresenter.commitUpdateHomeWork(userId, TokenUtils.getToken(), classId, deadline, 2, jobList);
                    View view = LayoutInflater.from(ChooseTimeActivity.this).inflate(R.layout.layout_dialog_release, null);
                    releaseDialog = new AlertDialog.Builder(ChooseTimeActivity.this).create();
                    // Showing a dialog on a finishing activity can fail with a bad window token,
                    // so show() is skipped in that case.
                    if (!isFinishing()) {
                        releaseDialog.show();
                    }
                    // The custom view and window attributes are applied after show(), replacing
                    // the layout AlertDialog installs when first shown; width 300 and height 258
                    // are pixel sizes.
                    releaseDialog.setContentView(view);
                    // Back cannot dismiss it, so only the presenter callbacks close it.
                    releaseDialog.setCancelable(false);
                    WindowManager.LayoutParams params = releaseDialog.getWindow().getAttributes();
                    params.height = 258;
                    params.width = 300;
                    releaseDialog.getWindow().setAttributes(params);
                    releaseDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    ImageView iv = view.findViewById(R.id.img);
                    iv.setImageResource(R.drawable.homework_release_animation);
                    // The cast needs homework_release_animation to be an animation-list drawable,
                    // otherwise ClassCastException is thrown here.
                    releaseAnimation = (AnimationDrawable) iv.getDrawable();
                    releaseAnimation.start();
                }else {
                    // Nothing is sent without a deadline; the toast asks the user to choose the
                    // homework deadline.
                    ToastUtils.showShort(BaseApplication.getContext(), "请选择作业截止时间");
                }
            }
        });
        //时间选择器
        chooseTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker built in initTimePicker; each confirmed choice overwrites
                // deadline.
                timePicker.show();
            }
        });
    }

    /**
     * 时间选择器
     */
    private void initTimePicker() {
        //获取系统当前的年月日
        Date curDate = new Date(System.currentTimeMillis());
        // Each pattern ends in a space, which Double.parseDouble trims; for example the month text
        // "03 " parses to 3.0 and truncates to 3.
        int curYear = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(curDate));
        int curMonth = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(curDate));
        int curDay = (int) Double.parseDouble(new SimpleDateFormat("dd ").format(curDate));
        //获取当前时间
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 3 becomes 2. set(year, month, day) keeps the
        // time-of-day fields from getInstance, so the range starts at the current moment today.
        startDate.set(curYear, curMonth - 1, curDay);
        //设置结束的时间,以当前日期往后推一年
        Calendar endDate = Calendar.getInstance();
        // The upper bound is the same month and day one year later.
        endDate.set(curYear + 1, curMonth - 1, curDay);
        //时间选择器
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The user picks only a date; the time is fixed at 23:59:59, so the deadline means
                // the end of that day.
                chooseTimeDatePicker.setText(formatDate(date) + " 23:59:59");
                chooseTimeDatePicker.setTextColor(getResources().getColor(R.color.home_work_content_grey));
                deadline = formatDate(date) + " 23:59:59";
                //改变下一步按钮的颜色
                customTitle.setRightTextColor(getResources().getColor(R.color.window_res_sort_checked));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF888888)
                .setTextColorCenter(0xFF000000)
                .setTextColorOut(0xFF888888)
                .setSubmitColor(getResources().getColor(R.color.home_work_detail_blue))
                .setCancelColor(getResources().getColor(R.color.home_work_detail_blue))
                .setContentSize(21)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * 格式化日期
     */
    private String formatDate(Date date) {
        // A new formatter is built on each call, using the default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    @NonNull
    @Override
    protected PresenterFactory<DraftPresenter> getPresenterFactory() {
        // Supplies BaseActivity with a new DraftPresenter each time create() is called.
        return new PresenterFactory<DraftPresenter>() {
            @NonNull
            @Override
            public DraftPresenter create() {
                return new DraftPresenter();
            }
        };
    }
}
