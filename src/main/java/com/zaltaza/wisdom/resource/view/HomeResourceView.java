/*
 * Home resource screen callbacks for two independent sections, banners and subjects, each with its
 * own success and error method so one can fail alone.
 */
package com.zaltaza.wisdom.resource.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.resource.model.HomeResourceBanner;
import com.zaltaza.wisdom.resource.model.HomeResourceSubject;

import java.util.List;

public interface HomeResourceView extends BaseView {
    void showBanners(List<HomeResourceBanner> banners);

    void showBannerError(String msg);

    void showSubjects(List<HomeResourceSubject> subjects);

    void showSubjectError(String msg);
}
