/*
 * Holds one named group of home-screen apps as received: a name, a size and a list of ListBean
 * apps. Each app has an id, name, icon, URL, an isUrlEncry value and its course list. The fields
 * are private with getters only, so they are filled from outside by deserialising the response.
 */
package com.zaltaza.wisdom.resource.model;

import android.os.Parcel;

import java.util.List;

/**
 * 首页应用分组
 */
public class GroupApplication {
    private String name;
    /**
     * size is stored as received and is not computed from list.
     */
    private int size;
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        private String img;
        private String url;
        private int isUrlEncry;
        private List<CouseListBean> couseList;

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

        public int getIsUrlEncry() {
            return isUrlEncry;
        }

        public List<CouseListBean> getCouseList() {
            return couseList;
        }

        /**
         * SelectSubjectActivity reads the "courseList" extra as application.model.CouseListBean.
         */
        public static class CouseListBean extends com.zaltaza.wisdom.application.model.CouseListBean {
            /**
             * Hands the Parcel straight to the parent constructor, so the parcel layout is defined
             * entirely by the parent. Being protected, this constructor is reachable only from
             * this package and from subclasses.
             */
            protected CouseListBean(Parcel in) {
                super(in);
            }
        }
    }
}
