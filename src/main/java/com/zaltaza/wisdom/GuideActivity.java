/*
 * Shows a one-time guide of three local images in a banner that moves only when swiped, drawing
 * each picture with Glide through an inner loader. Tapping the last image records that the guide
 * was seen, opens the login screen and finishes this activity. Taps on earlier images do nothing.
 */
package com.zaltaza.wisdom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zaltaza.wisdom.base.BaseCommonActivity;
import com.zaltaza.wisdom.login.LoginActivity;
import com.zaltaza.wisdom.utils.SPUtils;
import com.ycedu.wisdom.R;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends BaseCommonActivity {

    @BindView(R.id.banner)
    Banner banner;

    /**
     * Resource ids of the guide pictures; the list size also decides which tap ends the guide.
     */
    private List<Integer> images;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // List order is page order; with three ids the last page is index 2.
        images = new ArrayList<Integer>(Arrays.asList(R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3));

        banner.setImages(images);
        // The banner draws each entry through this loader, passing the resource id as the path.
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.DepthPage);

        // With auto play off the user must swipe to reach the last page.
        banner.isAutoPlay(false);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Only the last page ends the guide: with three images only position 2 passes.
                if (position == images.size() - 1) {
                    // Written before leaving, under the same key and value MainActivity stores
                    // when it sends a user to login.
                    SPUtils.put(mContext, "isFirstIn", false);
                    startActivity(new Intent(mContext, LoginActivity.class));
                    // Finishing removes the guide from the back stack, so Back from login does not
                    // return here.
                    finish();
                }
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called last, after images, loader, animation and listeners are all set.
        banner.start();
    }

    class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, View imageView) {
            // The banner hands over a plain View; the cast assumes it is an ImageView.
            loadImage(context, path, (ImageView) imageView);
        }

        public void loadImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
