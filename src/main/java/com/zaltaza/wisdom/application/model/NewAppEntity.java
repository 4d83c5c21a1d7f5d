/*
 * Getter-only holder with no setters, so actId, tabList and appList stay null until filled from
 * outside. actId is a String, the same type as TabBean's id.
 */
package com.zaltaza.wisdom.application.model;

import com.zaltaza.wisdom.resource.model.QuickApps;

import java.util.List;

/**
 * The app tab's tabs and the apps of the tab actId.
 */
public class NewAppEntity {

    private String actId;
    private List<TabBean> tabList;
    private List<QuickApps> appList;

    public String getActId() {
        return actId;
    }

    public List<TabBean> getTabList() {
        return tabList;
    }

    public List<QuickApps> getAppList() {
        return appList;
    }

    /**
     * One tab: its String id and the name shown for it.
     */
    public static class TabBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
