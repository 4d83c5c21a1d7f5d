/*
 * Turns a flat list of HomeResRecommendMulti rows into three kinds of view: a banner carousel, a
 * section title and a resource summary row. The constructor maps each item type to a layout.
 * convert switches on the same type and fills that layout from the matching payload getter:
 * getRecommendHeader, getResourceSection or getResourceRecommend. The rows are built elsewhere, so
 * each row's type must agree with the payload it carries, or the getter used here returns the
 * wrong thing.
 */
package com.zaltaza.wisdom.resource.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.resource.model.HomeResRecommendMulti;
import com.zaltaza.wisdom.resource.model.HomeResourceBanner;
import com.zaltaza.wisdom.resource.model.NewResource;
import com.zaltaza.wisdom.utils.GlideUtil;
import com.zaltaza.wisdom.utils.ResourceImgUtil;
import com.ycedu.wisdom.R;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源首页：轮播图头、分节标题、资源行
 */
public class HomeResourceAdapter extends BaseMultiItemQuickAdapter<HomeResRecommendMulti, BaseViewHolder> {

    public HomeResourceAdapter(List<HomeResRecommendMulti> data) {
        super(data);
        // Every item type handed to this adapter must be registered here. Section titles reuse the
        // group header layout from the app grid, so that layout must contain tv_groupName.
        addItemType(HomeResRecommendMulti.TYPE_HEADER, R.layout.item_home_resource_header);
        addItemType(HomeResRecommendMulti.TYPE_SECTION, R.layout.item_group_app_header);
        addItemType(HomeResRecommendMulti.TYPE_LIST, R.layout.item_home_resource_sort);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeResRecommendMulti item) {
        switch (item.getItemType()) {
            case HomeResRecommendMulti.TYPE_HEADER:
                // Banner takes a list of image paths, so the banner models are reduced to their
                // img strings in their original order.
                List<String> images = new ArrayList<>();
                for (HomeResourceBanner banner : item.getRecommendHeader().getBanners()) {
                    images.add(banner.getImg());
                }
                ((Banner) helper.getView(R.id.banner)).setImages(images).setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, View imageView) {
                        GlideUtil.loadImg(context, (String) path, (ImageView) imageView);
                    }
                }).start();
                break;
            case HomeResRecommendMulti.TYPE_SECTION:
                helper.setText(R.id.tv_groupName, item.getResourceSection());
                break;
            // Any type other than header or section is drawn as a resource row. A new item type
            // added without its own case falls through to here and is read as a NewResource.
            default:
                NewResource resource = item.getResourceRecommend();
                // The sort icon in the shared row layout is hidden on this screen.
                helper.setVisible(R.id.iv_sort, false);
                // Grade and course names are joined with no separator, and the score follows a
                // fixed label. The counts go through String.valueOf so setText does not take them
                // as string resource ids.
                helper.setText(R.id.tv_intro, resource.getResourceName())
                        .setText(R.id.tv_name, resource.getGradeName() + resource.getCourseName())
                        .setText(R.id.tv_score, "评分 " + resource.getScore())
                        .setText(R.id.tv_browseCount, String.valueOf(resource.getBrowseCount()))
                        .setText(R.id.tv_collectCount, String.valueOf(resource.getCollectCount()));
                // ResourceImgUtil chooses the type icon from the suffix type and the suffix.
                ResourceImgUtil.loadResourceImg(helper.getView(R.id.iv_type), resource.getSuffixType(), resource.getSuffix());
                break;
        }
    }
}
