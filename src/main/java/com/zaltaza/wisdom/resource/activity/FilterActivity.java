/*
 * Lets the user pick one grade and one course as resource filters, each from a row of tags that
 * starts with a "全部" entry keyed by the empty id. The current choice is seeded from SPUtils. The
 * grade and course lists arrive from FilterPresenter through showFilters, and every tag tap
 * changes the fields and redraws both rows through showGrades. A second presenter,
 * SelectResConditionPresenter, is attached by hand and can call resetCondition to clear the
 * choice. Only the title bar's right button saves the four values and posts FilterEvent, so
 * leaving any other way discards changes.
 */
package com.zaltaza.wisdom.resource.activity;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.resource.model.FilterEvent;
import com.zaltaza.wisdom.resource.model.FilterInfo;
import com.zaltaza.wisdom.resource.presenter.FilterPresenter;
import com.zaltaza.wisdom.resource.presenter.SelectResConditionPresenter;
import com.zaltaza.wisdom.resource.view.FilterView;
import com.zaltaza.wisdom.resource.view.SelectResConditionView;
import com.zaltaza.wisdom.search.utils.ZFlowLayout;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 资源筛选：选年级、学科，确定后保存并通知资源平台
 */
public class FilterActivity extends BaseActivity<FilterPresenter, FilterView>
        implements FilterView, SelectResConditionView {
    private ZFlowLayout flGrade;
    private ZFlowLayout flCourse;
    private SelectResConditionPresenter conditionPresenter;
    /**
     * Starts empty so showGrades can run before showFilters, and showFilters never stores null.
     */
    private List<FilterInfo> filterInfos = new ArrayList<>();
    /*"" 为全部*/
    private String gradeId;
    /**
     * Each name is kept "" whenever its id is "", so the saved name is blank for the all choice.
     */
    private String gradeName;
    private String courseId;
    private String courseName;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_resource_filter;
    }

    @Override
    public void initView() {
        flGrade = findViewById(R.id.fl_grade);
        flCourse = findViewById(R.id.fl_course);
        // A default of "" selects the all tags when nothing was saved.
        gradeId = (String) SPUtils.get(mContext, "gradeId", "");
        gradeName = (String) SPUtils.get(mContext, "gradeName", "");
        courseId = (String) SPUtils.get(mContext, "courseId", "");
        courseName = (String) SPUtils.get(mContext, "courseName", "");
        ((CustomPageTitleView) findViewById(R.id.customTitle)).setOnRightClickListener(new CustomPageTitleView.OnRightClickListener() {
            @Override
            public void onRightClick() {
                // All four keys are written before the event is posted, so a receiver of
                // FilterEvent that reads these keys sees the new choice.
                SPUtils.put(mContext, "gradeId", gradeId);
                SPUtils.put(mContext, "gradeName", gradeName);
                SPUtils.put(mContext, "courseId", courseId);
                SPUtils.put(mContext, "courseName", courseName);
                EventBus.getDefault().post(new FilterEvent());
                finish();
            }
        });
        String userId = (String) SPUtils.get(mContext, "userId", "");
        String schoolId = (String) SPUtils.get(mContext, "organizationId", "");
        // The grade and course request and the school request below go out together; nothing here
        // orders their answers.
        mPresenter.getGradeAndCourse(schoolId, TokenUtils.getToken(), userId);
        conditionPresenter = new SelectResConditionPresenter();
        // This presenter does not come from getPresenterFactory, so it is attached here and
        // detached in onDestroy by hand.
        conditionPresenter.onViewAttached(this);
        conditionPresenter.getSchoolInfo(userId, TokenUtils.getToken(), schoolId);
    }

    @Override
    protected void onDestroy() {
        // Null if the activity is destroyed before initView ran.
        if (conditionPresenter != null) {
            conditionPresenter.onPresenterDestroyed();
        }
        super.onDestroy();
    }

    @NonNull
    @Override
    protected PresenterFactory<FilterPresenter> getPresenterFactory() {
        return new PresenterFactory<FilterPresenter>() {
            @NonNull
            @Override
            public FilterPresenter create() {
                return new FilterPresenter();
            }
        };
    }

    @Override
    public void showFilters(List<FilterInfo> filterInfos) {
        // A null list becomes an empty one, so each tag row still shows its all entry alone.
        this.filterInfos = filterInfos == null ? new ArrayList<FilterInfo>() : filterInfos;
        showGrades();
    }

    /**
     * Rebuilds both tag rows from filterInfos and the current ids. Every tap calls it again, so
     * the highlighted tags always match the fields.
     */
    private void showGrades() {
        // LinkedHashMap keeps server order after the leading all entry, and a repeated grade id
        // keeps its last name.
        Map<String, String> grades = new LinkedHashMap<>();
        grades.put("", "全部");
        for (FilterInfo info : filterInfos) {
            grades.put(info.getGradeId(), info.getGradeName());
        }
        fillTags(flGrade, grades, gradeId, new OnTagClick() {
            @Override
            public void onTag(String id, String name) {
                gradeId = id;
                // For example, tapping grade id "3" stores "3" and its name, while tapping the all
                // entry gives id "" and a blank name.
                gradeName = TextUtils.isEmpty(id) ? "" : name;
                showGrades();
            }
        });
        // 学科取自所选年级；全部年级时取所有年级的学科
        Map<String, String> courses = new LinkedHashMap<>();
        courses.put("", "全部");
        for (FilterInfo info : filterInfos) {
            // With an empty gradeId every grade's courses are merged, and a course id listed under
            // two grades appears once.
            if ((TextUtils.isEmpty(gradeId) || gradeId.equals(info.getGradeId())) && info.getCourseList() != null) {
                for (FilterInfo.CourseListBean course : info.getCourseList()) {
                    courses.put(course.getCourseId(), course.getCourseName());
                }
            }
        }
        // For example, course "7" is chosen under grade A, then grade B, which lacks course 7, is
        // tapped: the course falls back to all so no hidden filter stays active.
        if (!courses.containsKey(courseId)) {
            courseId = "";
            courseName = "";
        }
        fillTags(flCourse, courses, courseId, new OnTagClick() {
            @Override
            public void onTag(String id, String name) {
                courseId = id;
                courseName = TextUtils.isEmpty(id) ? "" : name;
                showGrades();
            }
        });
    }

    /**
     * Clears and re-inflates every tag on each call. A tag lights up only when its key equals
     * selectedId, so a saved grade id missing from the fetched list lights no grade tag.
     */
    private void fillTags(ZFlowLayout layout, Map<String, String> tags, String selectedId, final OnTagClick onTagClick) {
        layout.removeAllViews();
        for (final Map.Entry<String, String> tag : tags.entrySet()) {
            View view = getLayoutInflater().inflate(R.layout.item_search, layout, false);
            TextView tv = view.findViewById(R.id.search_tv_content);
            tv.setText(tag.getValue());
            tv.setBackgroundResource(R.drawable.search_textview_bg);
            boolean selected = tag.getKey().equals(selectedId);
            tv.setSelected(selected);
            tv.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.home_index_selected_y : R.color.home_index_selected_n));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick.onTag(tag.getKey(), tag.getValue());
                }
            });
            layout.addView(view);
        }
    }

    private interface OnTagClick {
        void onTag(String id, String name);
    }

    @Override
    public void resetCondition() {
        // Clears all four fields to the all choice and redraws; nothing is saved until the right
        // button is pressed.
        gradeId = "";
        gradeName = "";
        courseId = "";
        courseName = "";
        showGrades();
    }

    @Override
    public void showConditionError(String msg) {
        showError(msg);
    }

    @Override
    public void showError(String errorMsg) {
        // Errors are only toasted; the loading callbacks below are empty, so this screen shows no
        // dialog.
        ToastUtils.showShort(BaseApplication.getContext(), errorMsg);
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
