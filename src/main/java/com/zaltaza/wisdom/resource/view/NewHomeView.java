/*
 * Home screen callbacks for five separately loaded sections: banners, group apps, quick apps, new
 * resources and a portal. Each section pairs a method taking its data with one taking a message
 * string, so a failed section can report on its own without touching the others.
 */
package com.zaltaza.wisdom.resource.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.resource.model.GroupApplication;
import com.zaltaza.wisdom.resource.model.HomeBanner;
import com.zaltaza.wisdom.resource.model.NewResource;
import com.zaltaza.wisdom.resource.model.QuickApps;
import com.zaltaza.wisdom.social.model.PortalList;

import java.util.List;

public interface NewHomeView extends BaseView {

    void showHomeBanners(List<HomeBanner> banners);

    void showBannerMessage(String msg);

    void showGroupApps(List<GroupApplication> groupApps);

    void showGroupAppError(String msg);

    void showQuickApps(List<QuickApps> quickApps);

    void showQuickAppError(String msg);

    void showNewResources(List<NewResource> resources);

    void showNewResourceError(String msg);

    void showPortal(PortalList portal);

    void showPortalError(String msg);
}
