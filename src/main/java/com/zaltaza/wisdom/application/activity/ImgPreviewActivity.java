/*
 * Full-screen image pager: it reads a list of image paths and a start index from the intent,
 * builds one ImageView per page on demand, and keeps a "current/total" counter in step with the
 * selected page. Tapping any image closes the screen.
 */
package com.zaltaza.wisdom.application.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltaza.wisdom.base.BaseCommonActivity;
import com.zaltaza.wisdom.utils.GlideUtil;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the images of extra "KEY_IMAGES", starting at "KEY_POSITION"; a tap closes it.
 */
public class ImgPreviewActivity extends BaseCommonActivity {

    private TextView tvIndex;
    private List<String> images;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_app_img_preview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra becomes an empty list, so the pager shows no pages instead of failing on
        // a null list.
        images = getIntent().getStringArrayListExtra("KEY_IMAGES");
        if (images == null) {
            images = new ArrayList<>();
        }
        // The start index defaults to 0, which is the first image.
        int position = getIntent().getIntExtra("KEY_POSITION", 0);
        tvIndex = findViewById(R.id.tv_index);
        ViewPager viewPager = findViewById(R.id.vp_preview);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a plain
                // identity check matches a view to its page.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ImageView is made each time a page is instantiated; destroyItem removes
                // it, so only the pages the ViewPager keeps alive stay in memory.
                ImageView imageView = new ImageView(mContext);
                GlideUtil.loadImg(mContext, images.get(position), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The counter is set directly for the starting page; after that, onPageSelected updates it
        // on each swipe.
        viewPager.setCurrentItem(position);
        showIndex(position);
    }

    private void showIndex(int position) {
        // The counter is 1-based, so index 2 of 5 images reads "3/5".
        tvIndex.setText((position + 1) + "/" + images.size());
    }
}
