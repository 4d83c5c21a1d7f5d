/*
 * Adds no behaviour of its own: the constructor passes the fragment manager, context, tab titles
 * and fragments unchanged to ResourceTabAdapter, so all tab behaviour lives there.
 */
package com.zaltaza.wisdom.resource.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 布置作业的课程标签页：与资源平台的标签页相同
 */
public class CourseFragmentAdapter extends ResourceTabAdapter {
    public CourseFragmentAdapter(FragmentManager fm, Context context, String[] titles, List<Fragment> fragments) {
        super(fm, context, titles, fragments);
    }
}
