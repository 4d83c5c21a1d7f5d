/*
 * Binds NewResource items into item_home_resource_sort rows, page by page. Each fetched page goes
 * to showPage, which replaces or extends the data and opens or ends load-more. BaseQuickAdapter
 * then calls convert for each row, and convert hands the item to bindResource to fill the texts
 * and the type icon.
 */
package com.zaltaza.wisdom.search.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.resource.model.NewResource;
import com.zaltaza.wisdom.utils.ResourceImgUtil;
import com.ycedu.wisdom.R;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter {
    /*服务端每页条数*/
    public static final int PAGE_SIZE = 10;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter's list must hold only NewResource objects; any other item throws
        // ClassCastException here.
        NewResource resource = (NewResource) item;
        /**
         * 属性为1时名称由年级、课程、版本拼接而成
         * 其他情况使用频道名称
         * */
        bindResource(helper, resource);
    }

    public SearchResultAdapter(@Nullable List data) {
        super(R.layout.item_home_resource_sort, data);
    }

    /**
     * Shows one page of resources: page 1 replaces the list, later pages are added, and a short
     * page ends load-more.
     */
    @SuppressWarnings("unchecked")
    public void showPage(int page, List<NewResource> rows) {
        // Page 1 is a fresh search, so earlier results are discarded instead of appended.
        if (page == 1) {
            replaceData(rows);
        } else {
            addData(rows);
        }
        // A page shorter than PAGE_SIZE means the server has no more rows. A 7-row page ends
        // load-more, while exactly 10 rows keeps it open, and the next empty page (0 < 10) then
        // ends it.
        if (rows.size() < PAGE_SIZE) {
            loadMoreEnd();
        } else {
            loadMoreComplete();
        }
    }

    /**
     * 加载资源
     */
    protected void bindResource(BaseViewHolder helper, NewResource resource) {
        // The sort icon is hidden for every search row.
        helper.setVisible(R.id.iv_sort, false);
        String attribute = resource.getAttribute();
        // Each missing or empty part becomes an empty string, and the parts are joined with no
        // separator: grade "G1", no course and version "V" give "G1V".
        if ("1".equals(attribute)) {
            StringBuffer stringBuffer = new StringBuffer();
            String gradeName = TextUtils.isEmpty(resource.getGradeName()) ? "" : resource.getGradeName();
            String courseName = TextUtils.isEmpty(resource.getCourseName()) ? "" : resource.getCourseName();
            String bookVersionName = TextUtils.isEmpty(resource.getBookVersionName()) ? "" : resource.getBookVersionName();
            // 年级 + 课程 + 版本
            helper.setText(R.id.tv_name, stringBuffer.append(gradeName).append(courseName).append(bookVersionName).toString());
        } else {
            helper.setText(R.id.tv_name, resource.getChannelName());
        }
        helper.setText(R.id.tv_intro, resource.getResourceName())
                .setText(R.id.tv_score, "评分 " + resource.getScore())
                .setText(R.id.tv_browseCount, String.valueOf(resource.getBrowseCount()))
                .setText(R.id.tv_collectCount, String.valueOf(resource.getCollectCount()));
        //资源图标
        ResourceImgUtil.loadResourceImg(helper.getView(R.id.iv_type), resource.getSuffixType(), resource.getSuffix());
    }
}
