/*
 * Shows the details of one punch-in activity. initView renders a PunchEntity passed in the intent
 * under "entity" at once; without one, it reads an activity id extra and asks the presenter to
 * load the entity. showIntro, the ActivityIntroView callback, renders a loaded entity the same
 * way. Both paths end in bindEntity, which formats the dates, type labels and counts into the
 * bound TextViews and keeps the entity in punchEntity.
 */
package com.zaltaza.wisdom.clock.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.clock.model.PunchEntity;
import com.zaltaza.wisdom.clock.presenter.ActivityIntroPresenter;
import com.zaltaza.wisdom.clock.view.ActivityIntroView;
import com.zaltaza.wisdom.utils.CommonUtil;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

import java.util.List;

public class ActivityIntroActivity extends BaseActivity<ActivityIntroPresenter, ActivityIntroView> implements ActivityIntroView {


    /**
     * Intent extra key read only when no parcelled entity was passed; a missing or empty value
     * leaves the screen unfilled and sends no request.
     */
    public static final String EXTRA_ACTIVITY_ID = "activityId";

    @BindView(R.id.customTitle)
    CustomPageTitleView customTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_gradeInfo)
    TextView tvGradeInfo;
    @BindView(R.id.tv_builder)
    TextView tvBuilder;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private String userId;
    private String activityId;
    /**
     * Replaced with a new buffer on every bindEntity call, so labels from an earlier entity never
     * accumulate.
     */
    private StringBuffer typeText;
    /**
     * Last entity rendered, whether it came from the intent or from the presenter.
     */
    private PunchEntity punchEntity;

    private static ActivityIntroPresenter createPresenter() {
        return new ActivityIntroPresenter();
    }

    @Override
    @NonNull
    protected PresenterFactory<ActivityIntroPresenter> getPresenterFactory() {
        // Each create() call returns a new presenter instance.
        return () -> createPresenter();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_activity_intro;
    }

    @Override
    public void initView() {

        // Falls back to an empty string when no userId is stored, and that value is still passed
        // to the presenter.
        userId = (String) SPUtils.get(mContext, "userId", "");

        // The title's left button closes this screen.
        customTitle.setOnLeftClickListener(ActivityIntroActivity.this::onBackClicked);

        Intent intent = getIntent();
        if (intent != null) {
            // An entity in the intent takes priority and avoids a network load entirely.
            punchEntity = intent.getParcelableExtra("entity");
            if (punchEntity != null) {
                bindEntity(punchEntity);
            } else {
                activityId = intent.getStringExtra(EXTRA_ACTIVITY_ID);
                // Only a non-empty id starts the load, sent with the current token from
                // TokenUtils.
                if (!TextUtils.isEmpty(activityId))
                    mPresenter.getActivityIntro(userId, TokenUtils.getToken(), activityId);
            }
        }
    }

    private void onBackClicked() {
        finish();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void loadSuccess() {

    }

    @Override
    public void showError(String msg) {

    }


    @Override
    public void loadFail() {

    }

    /**
     * 获取类型名称
     */
    private String getTypeName(String type) {

        // Maps one type code to a label: 0 unlimited, 1 text, 2 image, 3 audio, 4 video; null or
        // any other code also gives the unlimited label.
        if ("0".equals(type)) {
            return "不限";
        } else if ("1".equals(type)) {
            return "文字";
        } else if ("2".equals(type)) {
            return "图片";
        } else if ("3".equals(type)) {
            return "音频";
        } else if ("4".equals(type)) {
            return "视频";
        } else {
            return "不限";
        }

    }

    @Override
    public void showIntro(PunchEntity entity) {
        // Renders an entity loaded by the presenter through the same path as one passed in the
        // intent.
        bindEntity(entity);
    }

    private void bindEntity(PunchEntity entity) {
        this.punchEntity = entity;
        // 获取时间转换
        long beginTime = entity.getBeginTime();
        long endTime = entity.getEndTime();
        // The begin date always uses the year.month.day pattern; how the end is shown depends on
        // durationStatus.
        String begin = CommonUtil.long2date("yyyy.MM.dd", beginTime);

        String end = "";
        // Status 0 formats endTime with the same pattern; any other status ignores endTime and
        // shows the indefinite label.
        if (entity.getDurationStatus() == 0) { // 有限期
            end = CommonUtil.long2date("yyyy.MM.dd", endTime);
        } else { // 无限期
            end = "无限期";
        }

        // Type holds comma-separated codes; if the split gives ["1","3"], the loop builds 文字、音频,
        // with the enumeration comma between items and none after the last.
        List<String> list = CommonUtil.splitString(entity.getType(), ",");
        typeText = new StringBuffer();
        // A null or empty list leaves typeText empty, so tvType shows a blank string.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String typeName = getTypeName(list.get(i));
                if (i == list.size() - 1) { // 到了最后一个
                    typeText.append(typeName);
                    continue;
                }
                typeText.append(typeName + "、");
            }
        }

        // 填充数据
        CommonUtil.setTextViewData(tvName, entity.getName());
        // Joins the begin date and the end date or indefinite label with a hyphen.
        CommonUtil.setTextViewData(tvTime, begin + "-" + end);
        CommonUtil.setTextViewData(tvNum, entity.getClassPersonNum() + "人");
        // Grade and class names are joined with no space, then a bar and the subject name follow.
        CommonUtil.setTextViewData(tvGradeInfo, entity.getGradeName() + entity.getClassName() + " | " + entity.getSubjectName());
        CommonUtil.setTextViewData(tvBuilder, entity.getTeacherName());
        CommonUtil.setTextViewData(tvType, typeText.toString());
        CommonUtil.setTextViewData(tvContent, entity.getContent());


    }

    @Override
    public void showMessage(String message) {
        // Shows the message as a short toast on the application context rather than this activity.
        ToastUtils.showShort(BaseApplication.getContext(), message);
    }
}
