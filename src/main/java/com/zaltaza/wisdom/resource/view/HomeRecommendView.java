/*
 * Recommendation screen callbacks: one delivers the recommendation list, and two pass message text
 * for errors or notices.
 */
package com.zaltaza.wisdom.resource.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.resource.model.ResourceRecommend;

import java.util.List;

public interface HomeRecommendView extends BaseView {
    void showRecommends(List<ResourceRecommend> recommends);

    void showRecommendError(String msg);

    void showRecommendMessage(String msg);
}
