/*
 * Lets callers pass tab titles as a String array. Arrays.asList wraps the array as a fixed-size
 * list backed by it, and all other behaviour is MessageTabAdapter's.
 */
package com.zaltaza.wisdom.social.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zaltaza.wisdom.message.adapter.MessageTabAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * The tab pager adapter of MessageTabAdapter, taking its titles as an array.
 */
public class FragmentTabAdapter extends MessageTabAdapter {

    public FragmentTabAdapter(FragmentManager fragmentManager, Context context, String[] titles, List<Fragment> fragments) {
        super(fragmentManager, context, Arrays.asList(titles), fragments);
    }
}
