/*
 * Lets the teacher pick more classes for an existing homework before choosing its deadline. A
 * ChooseClassFragment lists the course's classes and reports each pick through onSaveTask. The
 * activity keeps the latest class list and tints the title's right button to show whether it can
 * move on. The right button writes that list into saveTaskInfo and passes it to
 * ChooseTimeForNewJobActivity.
 */
package com.zaltaza.wisdom.homework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zaltaza.wisdom.base.BaseCommonActivity;
import com.zaltaza.wisdom.homework.fragment.ChooseClassFragment;
import com.zaltaza.wisdom.homework.model.SaveTaskInfo;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

import java.util.List;

/**
 * 发布给其他班级: the same homework (extra saveTaskInfo) goes to other classes of its course; next
 * picks the deadline.
 */
public class ChooseCourseByReleaseOthersActivity extends BaseCommonActivity implements ChooseClassFragment.ChooseClassListener {
    private CustomPageTitleView customTitle;
    private SaveTaskInfo saveTaskInfo;
    private List<SaveTaskInfo.ClassListBean> classList;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_choose_class_others;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The course name and course id below are read from this object directly.
        saveTaskInfo = (SaveTaskInfo) getIntent().getSerializableExtra("saveTaskInfo");
        customTitle = findViewById(R.id.customTitle);
        customTitle.setRightTextColor(getResources().getColor(R.color.homeWork_next));
        ((TextView) findViewById(R.id.tv_course)).setText(saveTaskInfo.getCourseName());
        // Only on first creation. After recreation the fragment manager restores the fragment
        // itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            ChooseClassFragment fragment = new ChooseClassFragment();
            Bundle bundle = new Bundle();
            // parseInt throws NumberFormatException when the course id is not a decimal integer.
            bundle.putInt("courseId", Integer.parseInt(saveTaskInfo.getCourseId()));
            fragment.setArguments(bundle);
            addFragment(R.id.fl_classes, fragment);
        }
        customTitle.setOnRightClickListener(new CustomPageTitleView.OnRightClickListener() {
            @Override
            public void onRightClick() {
                // Stays on this screen with a toast until at least one class is chosen.
                if (classList != null && classList.size() > 0) {
                    saveTaskInfo.setClassList(classList);
                    Intent intent = new Intent(mContext, ChooseTimeForNewJobActivity.class);
                    intent.putExtra("saveTaskInfo", saveTaskInfo);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(mContext, "请选择班级后再点击下一步");
                }
            }
        });
    }

    @Override
    public void onSaveTask(SaveTaskInfo info) {
        // Each call replaces the previous pick. A null or empty list turns the button back to its
        // idle colour.
        classList = info.getClassList();
        customTitle.setRightTextColor(getResources().getColor(classList != null && classList.size() > 0
                ? R.color.window_res_sort_checked : R.color.homeWork_next));
    }
}
