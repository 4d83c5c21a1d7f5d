package com.zaltaza.wisdom.resource.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.k;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab count comes from titles, so fragments must hold at least titles.length entries, or a(int)
 * throws IndexOutOfBoundsException for the last tabs.
 */
public class ResourceTabAdapter extends com.shizhefei.view.indicator.c.a_2 {
    private Context context;
    private String[] titles;
    private List<Fragment> fragments = new ArrayList<>();
    private LayoutInflater inflater;


    public ResourceTabAdapter(k fm, Context context, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.titles = titles;
        this.fragments = fragments;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int a() {
        return titles.length;
    }

    @Override
    public View a(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            // Inflated without attaching because the container adds the view itself. A reused
            // convertView skips inflation.
            convertView = inflater.inflate(R.layout.resource_layout_tap, container, false);
        }
        // The layout's root must be a TextView, or this cast throws ClassCastException.
        TextView textView = (TextView) convertView;
        textView.setText(titles[position]);
        return convertView;
    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

}
