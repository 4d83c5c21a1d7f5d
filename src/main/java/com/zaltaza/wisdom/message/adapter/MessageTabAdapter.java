/*
 * Pairs a tab strip with a fragment pager: each title becomes a text tab in getViewForTab, and the
 * fragment at the same index is that tab's page. getCount uses only the titles list, so both lists
 * must be the same length and order; requesting a page past the end of fragments throws.
 */
package com.zaltaza.wisdom.message.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltaza.wisdom.utils.PixelUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

public class MessageTabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

	/**
	 * Tab title
	 */
	private List<String> titles;
	/**
	 * Fragment
	 */
	private List<Fragment> fragments = new ArrayList<>();
	private LayoutInflater inflater;
	private Context context;

	public MessageTabAdapter(FragmentManager fragmentManager, Context context, List<String> titles, List<Fragment> fragments) {
		super(fragmentManager);
		this.context = context;
		this.titles = titles;
		this.fragments = fragments;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public View getViewForTab(int position, View convertView, ViewGroup container) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.social_layout_tap, container, false);
		}
		// The tab layout's root must be a TextView, because the view is cast directly. Every tab
		// is fixed at 80dp, converted to pixels for this context.
		TextView textView = (TextView) convertView;
		textView.setWidth(PixelUtil.dp2px(80.0F, context));
		textView.setText(titles.get(position));

		return convertView;
	}

	@Override
	public Fragment getFragmentForPage(int position) {
		return fragments.get(position);
	}

}
