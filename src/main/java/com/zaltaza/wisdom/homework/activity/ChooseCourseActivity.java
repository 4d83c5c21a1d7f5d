/*
 * Lets the user pick a course and its classes before drafting homework: initView requests the
 * course list through the presenter, showCourseList turns the reply into one ChooseClassFragment
 * tab per course, and fragments report class choices back through onSaveTask. Swipes keep the
 * current course's name, id and code in fields, and the Next click copies them into the fragment's
 * SaveTaskInfo and opens DraftForNewJobActivity. The title's right-text color is the state these
 * paths share: onSaveTask and onPageSelected set it, and the Next click reads it as a ready flag.
 */
package com.zaltaza.wisdom.homework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.homework.fragment.ChooseClassFragment;
import com.zaltaza.wisdom.homework.model.ChooseChangeEvent;
import com.zaltaza.wisdom.homework.model.ChooseCourseInfo;
import com.zaltaza.wisdom.homework.model.SaveTaskInfo;
import com.zaltaza.wisdom.homework.presenter.ChooseCoursePresenter;
import com.zaltaza.wisdom.homework.view.ChooseCourseView;
import com.zaltaza.wisdom.resource.adapter.CourseFragmentAdapter;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.ycedu.wisdom.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业系统-发布作业选择课程
 */
public class ChooseCourseActivity extends BaseActivity<ChooseCoursePresenter, ChooseCourseView> implements
        ChooseClassFragment.ChooseClassListener, ChooseCourseView {
    @BindView(R.id.fixedIndicatorView)
    FixedIndicatorView fixedIndicatorView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.customTitle)
    CustomPageTitleView customTitle;

    /**
     * Runs parallel to courseNames and the server list, so index i holds the fragment for course
     * i; it is rebuilt on every showCourseList.
     */
    private List<Fragment> fragments;
    private String[] courseNames;
    private Fragment currentFragment;
    private Bundle bundle;
    /**
     * Describes the course on the current page; set by the page listener and copied into
     * saveTaskInfo on Next.
     */
    private String courseName;
    /**
     * Latest selection from a fragment via onSaveTask; null until the first callback, which the
     * Next handler avoids by checking the title color first.
     */
    private SaveTaskInfo saveTaskInfo;
    private String courseId;
    private String courseCode;
    private String userId;

    @Override
    public void initView() {
        // Reads the stored "userId" preference with an empty string as default; the cast assumes
        // it was stored as a String.
        userId = (String) SPUtils.get(mContext, "userId", "");

        // Starts in the homeWork_next color, which the Next handler treats as no class chosen yet.
        customTitle.setRightTextColor(getResources().getColor(R.color.homeWork_next));
        // The dialog is dismissed in showCourseList, or in showError when the request fails.
        showLoadingDialog();
        loadCourseList();
        setTitleListeners();
    }

    private void loadCourseList() {
        mPresenter.getCourseList(userId, TokenUtils.getToken());
    }

    private void setTitleListeners() {
        customTitle.setOnLeftClickListener(new CustomPageTitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });

        customTitle.setOnRightClickListener(new CustomPageTitleView.OnRightClickListener() {
            @Override
            public void onRightClick() {
                // The color doubles as a ready flag: only onSaveTask with a non-empty class list
                // sets window_res_sort_checked, so picking two classes enables this branch, while
                // switching pages afterwards resets it.
                if (customTitle.getRightTextColor() == getResources().getColor(R.color.window_res_sort_checked)) {
                    Intent intent = new Intent(mContext, DraftForNewJobActivity.class);
                    saveTaskInfo.setCourseName(courseName);
                    saveTaskInfo.setReleaseStatus("2");
                    saveTaskInfo.setCourseId(courseId);
                    saveTaskInfo.setCourseCode(courseCode);
                    // putExtra with a custom object requires SaveTaskInfo to be Serializable or
                    // Parcelable; it travels under the "saveTaskInfo" key.
                    intent.putExtra("saveTaskInfo", saveTaskInfo);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(mContext, "请选择班级后再点击下一步");
                }
            }
        });
    }

    @NonNull
    @Override
    protected PresenterFactory<ChooseCoursePresenter> getPresenterFactory() {
        return new PresenterFactory<ChooseCoursePresenter>() {
            @NonNull
            @Override
            public ChooseCoursePresenter create() {
                return new ChooseCoursePresenter();
            }
        };
    }


    @Override
    public void loadFail() {

    }

    @Override
    public void loadSuccess() {

    }

    @Override
    public void showError(String msg) {
        dismissLoadingDialog();
        ToastUtils.showShort(mContext, msg);
    }

    @Override
    public void showProgressDialog() {

    }

    /**
     * Builds the tabs: for three courses it fills courseNames[0..2] and three fragments whose
     * arguments carry each course's int id under "courseId", and one adapter gets both so titles
     * and pages line up by index.
     */
    @Override
    public void showCourseList(final List<ChooseCourseInfo> courseList) {
        courseNames = new String[courseList.size()];
        fragments = new ArrayList<Fragment>();
        for (int i = 0; i < courseList.size(); i++) {
            courseNames[i] = courseList.get(i).getCourseName();

            currentFragment = new ChooseClassFragment();
            bundle = new Bundle();
            bundle.putInt("courseId", courseList.get(i).getCourseId());
            currentFragment.setArguments(bundle);
            fragments.add(currentFragment);
        }
        ColorBar scrollBar = new ColorBar(mContext, ContextCompat.getColor(mContext, R.color.home_work_detail_blue), 5);
        scrollBar.setWidth(70);
        fixedIndicatorView.setScrollBar(scrollBar);
        fixedIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(ContextCompat.getColor(mContext, R.color.home_work_detail_blue), ContextCompat.getColor(mContext, R.color.zone_index_selected_n)));
        fixedIndicatorView.setCurrentItem(0, true);

        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(fixedIndicatorView, viewPager);
        indicatorViewPager.setAdapter(new CourseFragmentAdapter(getSupportFragmentManager(), mContext, courseNames, fragments));
        // Keeps up to five pages on each side of the current one alive, so fragments of nearby
        // courses keep their state while the user swipes.
        viewPager.setOffscreenPageLimit(5);
        dismissLoadingDialog();
        // The course fields are written only in these callbacks; both post a "choose"
        // ChooseChangeEvent to EventBus subscribers and read courseList by the callback's
        // position.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                EventBus.getDefault().post(new ChooseChangeEvent("choose"));
                courseName = courseNames[viewPager.getCurrentItem()];
                //记录当前课程的ID和编码
                courseId = "" + courseList.get(position).getCourseId();
                courseCode = "" + courseList.get(position).getCourseCode();

            }

            @Override
            public void onPageSelected(int position) {
                EventBus.getDefault().post(new ChooseChangeEvent("choose"));
                courseName = courseNames[viewPager.getCurrentItem()];
                //记录当前课程的ID和编码
                courseId = "" + courseList.get(position).getCourseId();
                courseCode = "" + courseList.get(position).getCourseCode();
                // Resetting to homeWork_next means a new course needs a fresh class selection
                // before Next proceeds.
                customTitle.setRightTextColor(getResources().getColor(R.color.homeWork_next));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onSaveTask(SaveTaskInfo saveTaskInfo) {
        this.saveTaskInfo = saveTaskInfo;//ChooseClassFragment选择的班级
        // The two checks are complementary, so exactly one color applies: at least one class
        // enables Next, while null or size 0 disables it.
        if ((this.saveTaskInfo.getClassList() != null) && (this.saveTaskInfo.getClassList().size() > 0)) {
            customTitle.setRightTextColor(getResources().getColor(R.color.window_res_sort_checked));
        }
        if ((this.saveTaskInfo.getClassList() == null) || (this.saveTaskInfo.getClassList().size() == 0)) {
            customTitle.setRightTextColor(getResources().getColor(R.color.homeWork_next));
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_releasehomework;
    }

}
