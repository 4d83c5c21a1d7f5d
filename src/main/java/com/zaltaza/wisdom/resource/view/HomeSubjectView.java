/*
 * Subject page callbacks: the subject and its banners arrive separately, while load errors, tips,
 * empty results and general messages each have their own string method.
 */
package com.zaltaza.wisdom.resource.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.resource.model.HomeResourceBanner;
import com.zaltaza.wisdom.resource.model.ResourceSubject;

import java.util.List;

public interface HomeSubjectView extends BaseView {

    void showSubject(ResourceSubject subject);

    void showSubjectBanners(List<HomeResourceBanner> banners);

    void showSubjectLoadError(String message);

    void showSubjectTip(String msg);

    void showSubjectEmpty(String msg);

    void showSubjectMessage(String msg);
}
