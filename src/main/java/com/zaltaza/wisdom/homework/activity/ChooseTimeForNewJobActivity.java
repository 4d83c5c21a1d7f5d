/*
 * Lets the user pick a deadline for a newly composed homework and save it for release to every
 * class listed in the passed SaveTaskInfo. initView reads that task, forces its release status,
 * shows the class names and builds the picker before wiring the title buttons. Picking a date
 * fills deadline. Next serializes the class and job lists and calls DraftPresenter.saveHomeWork
 * while a non-cancelable animated dialog waits. The presenter answers through showHomeWorkSaved,
 * which clears the earlier screens of the flow, or through showDraftError, which opens a failure
 * screen.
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
import com.zaltaza.wisdom.homework.model.SaveTaskInfo;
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

public class ChooseTimeForNewJobActivity extends BaseActivity<DraftPresenter, DraftView> implements DraftView {
    @BindView(R.id.customTitle)
    CustomPageTitleView customTitle;
    @BindView(R.id.homeWork_chooseTime_textView)
    TextView homeWorkChooseTimeTextView;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.chooseTime_datePicker)
    TextView chooseTimeDatePicker;
    @BindView(R.id.chooseTime_ll)
    LinearLayout chooseTimeLl;
    @BindView(R.id.chooseTime)
    RelativeLayout chooseTime;
    private TimePickerView timePicker;
    /**
     * Read from SPUtils in initView with "" as the default.
     */
    private String userId;
    /**
     * Task passed in under "saveTaskInfo"; initView changes its release status, and it is
     * forwarded to the success screen.
     */
    private SaveTaskInfo saveTaskInfo;
    /**
     * Read back after setReleaseStatus("2"), so it always holds "2" when sent.
     */
    private String releaseStatus;
    private String courseName;
    private String courseId;
    private String courseCode;
    /**
     * Null until a date is picked; the Next handler sends nothing while it is empty.
     */
    private String deadline;
    /**
     * Created only in the Next click handler; both save callbacks dismiss it.
     */
    private Dialog releaseDialog;
    private AnimationDrawable releaseAnimation;
    /**
     * Holds each "grade+class" name followed by four spaces; for example, classes G1C1 and G2C3
     * give "G1C1    G2C3    ".
     */
    private StringBuffer classNames;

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
    public void showUpdateError(String msg) {

    }

    @Override
    public void showHomeWorkUpdated(String msg) {

    }

    @Override
    public void showHomeWorkSaved(String msg) {
        // Success path of saveHomeWork. releaseDialog is assigned only in the Next handler, so
        // this callback expects that handler to have run first.
        if (releaseDialog.isShowing()) {
            releaseDialog.dismiss();
        }
        Intent intent = new Intent(mContext, ReleaseSuccessActivity.class);
        // Passes the same task object, release status included, on to ReleaseSuccessActivity.
        intent.putExtra("saveTaskInfo", saveTaskInfo);
        startActivity(intent);
        // Asks ActivityCollector to remove each of the five earlier activities of the compose flow
        // before this screen finishes.
        ActivityCollector.removeActivity(DraftForNewJobActivity.class);
        ActivityCollector.removeActivity(ChooseCourseActivity.class);
        ActivityCollector.removeActivity(ChooseCourseByReleaseOthersActivity.class);
        ActivityCollector.removeActivity(HomeWorkDetailActivity.class);
        ActivityCollector.removeActivity(ReleaseTaskActivity.class);
        finish();
    }

    @Override
    public void showDraftError(String msg) {
        // Same releaseDialog precondition as showHomeWorkSaved.
        if (releaseDialog.isShowing()) {
            releaseDialog.dismiss();
        }
        ToastUtils.showShort(BaseApplication.getContext(),msg);
        // This screen is not finished, so it stays beneath the failure screen with its chosen
        // deadline.
        Intent intent = new Intent(mContext,ReleaseFailActivity.class);
        startActivity(intent);
        Logger.d(msg);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_choosetime;
    }

    @Override
    public void initView() {
        // The stored user id, or "" if none was saved.
        userId = (String) SPUtils.get(mContext, "userId", "");
        classNames =  new StringBuffer();
        Intent intent = getIntent();
        if (intent !=null){
            saveTaskInfo = (SaveTaskInfo) intent.getSerializableExtra("saveTaskInfo");
            // The status is set on the task object itself, so the copy sent to the success screen
            // carries it too.
            saveTaskInfo.setReleaseStatus("2");
            releaseStatus = saveTaskInfo.getReleaseStatus();
            courseName = saveTaskInfo.getCourseName();
            courseId = saveTaskInfo.getCourseId();
            courseCode = saveTaskInfo.getCourseCode();
       }
        // Builds the header from every class in the task, in list order.
        for (int i = 0; i< saveTaskInfo.getClassList().size(); i++){
            classNames.append(saveTaskInfo.getClassList().get(i).getGradeName()+saveTaskInfo.getClassList().get(i).getClassName()+"    ");
        }
        homeWorkChooseTimeTextView.setText(classNames);
        // Next starts in the homeWork_next color and is recolored once a deadline is picked; only
        // deadline decides whether a submit happens.
        customTitle.setRightTextColor(getResources().getColor(R.color.homeWork_next));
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
                //调用接口,成功后dialog
                if (!TextUtils.isEmpty(deadline)){
                    // Both lists are sent as JSON strings built by Gson from the task.
                    String classList = new Gson().toJson(saveTaskInfo.getClassList());
                    String jobList = new Gson().toJson(saveTaskInfo.getJobList());
                    // The save request is issued first; the waiting dialog is built and shown
                    // after it.
                    mPresenter.saveHomeWork(userId, TokenUtils.getToken(),
                            classList, courseId, courseCode, courseName, deadline, releaseStatus, jobList);
                    View view = LayoutInflater.from(ChooseTimeForNewJobActivity.this).inflate(R.layout.layout_dialog_release, null);
                    releaseDialog = new AlertDialog.Builder(ChooseTimeForNewJobActivity.this).create();
                    // Showing a dialog on a finishing activity can fail with a bad window token,
                    // so show() is skipped in that case.
                    if (!isFinishing()) {
                        releaseDialog.show();
                    }
                    // The custom view and window attributes are applied after show(), replacing
                    // the layout AlertDialog installs when first shown; width 300 and height 258
                    // are pixel sizes.
                    releaseDialog.setContentView(view);
                    // Back cannot dismiss it, so only the save callbacks close it.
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
                    // Nothing is saved without a deadline; the toast asks the user to choose the
                    // homework deadline.
                    ToastUtils.showShort(BaseApplication.getContext(), "请选择作业截止时间");
                }
            }
        });

        // Tapping the row opens the date picker; each confirmed choice overwrites deadline.
        chooseTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Each pattern ends in a space, which Double.parseDouble trims; the day text "09 " parses
        // to 9.0 and truncates to 9.
        int curYear = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(curDate));
        int curMonth = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(curDate));
        int curDay = (int) Double.parseDouble(new SimpleDateFormat("dd ").format(curDate));
        //获取当前时间
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, hence curMonth - 1. The time of day from getInstance is
        // kept, so the range starts now.
        startDate.set(curYear, curMonth - 1, curDay);
        //设置结束的时间,以当前日期往后推一年
        Calendar endDate = Calendar.getInstance();
        // The upper bound is the same month and day one year later.
        endDate.set(curYear + 1, curMonth - 1, curDay);
        //时间选择器
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date always gets the time 23:59:59, so the deadline covers that whole
                // day.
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
