/*
 * Supplies an indicator-backed ViewPager with one tab per title. Each tab view is a TextView
 * showing titles[position], and each page is the fragment at the same index in the supplied list.
 * The title array and the fragment list are kept by reference, so they must stay aligned by index
 * for as long as the adapter is used.
 */
package com.zaltaza.wisdom.resource.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab count comes from titles, so fragments must hold at least titles.length entries, or getFragmentForPage
 * throws IndexOutOfBoundsException for the last tabs.
 */
public class ResourceTabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private Context context;
    private String[] titles;
    /**
     * This empty ArrayList is replaced in the constructor by the caller's list, which is stored as
     * given rather than copied.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private LayoutInflater inflater;


    public ResourceTabAdapter(FragmentManager fm, Context context, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.titles = titles;
        this.fragments = fragments;
        // The inflater is built once here and reused for every tab view.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A recycled view is reused and only its text changes. The layout's root must be a
        // TextView, or the cast below throws ClassCastException.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.resource_layout_tap, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(titles[position]);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return fragments.get(position);
    }

}
