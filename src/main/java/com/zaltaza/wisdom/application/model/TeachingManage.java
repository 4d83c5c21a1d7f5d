/*
 * Getter-only holder whose groupList holds GroupBean entries. Each entry pairs a group name with
 * its QuickApps, so the apps sit two levels down, and any level may be null.
 */
package com.zaltaza.wisdom.application.model;

import com.zaltaza.wisdom.resource.model.QuickApps;

import java.util.List;

/**
 * The teaching-management apps, in named groups.
 */
public class TeachingManage {

    private List<GroupBean> groupList;

    public List<GroupBean> getGroupList() {
        return groupList;
    }

    public static class GroupBean {
        private String name;
        private List<QuickApps> appList;

        public String getName() {
            return name;
        }

        public List<QuickApps> getAppList() {
            return appList;
        }
    }
}
