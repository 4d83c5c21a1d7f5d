/*
 * Read-only holder for one group of the app grid: a name plus a list of TypeBean apps, each with
 * an id, a name, an image and a link. There are no setters or constructors, so every field stays
 * null (or 0 for id) until something outside these getters fills it.
 */
package com.zaltaza.wisdom.application.model;

import java.util.List;

/**
 * One app group of the app grid: its name and its apps.
 */
public class AppListEntity {

    private String name;
    /**
     * Despite its name this list holds the group's apps; it has no initialiser, so it is null when
     * the source leaves it out.
     */
    private List<TypeBean> type;

    public String getName() {
        return name;
    }

    public List<TypeBean> getType() {
        return type;
    }

    /**
     * One app; the grid routes a tap by its id.
     */
    public static class TypeBean {
        /**
         * Primitive int, so an app without an id reads as 0.
         */
        private int id;
        private String name;
        private String img;
        private String url;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
