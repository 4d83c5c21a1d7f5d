/*
 * Groups school portal entries into primary, junior and senior lists of BaseSchoolListBean, and
 * can be passed whole as a Serializable. The nested bean is both Parcelable and Serializable, so
 * single schools can go into an Intent either way. The bean writes its five strings in a fixed
 * order, portalId, name, schoolType, logo, orgId, and its Parcel constructor reads them back in
 * the same order. Each list stays null until its setter runs.
 */
package com.zaltaza.wisdom.social.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 学校门户列表实体
 */
public class SchoolListEntity implements Serializable {
    /**
     * Serializing the outer object also serializes these lists, which works because the bean is
     * Serializable, provided the list implementation is too.
     */
    private List<BaseSchoolListBean> primarySchoolList;
    private List<BaseSchoolListBean> juniorSchoolList;
    private List<BaseSchoolListBean> seniorSchoolList;

    public List<BaseSchoolListBean> getPrimarySchoolList() {
        return primarySchoolList;
    }

    public void setPrimarySchoolList(List<BaseSchoolListBean> primarySchoolList) {
        this.primarySchoolList = primarySchoolList;
    }

    public List<BaseSchoolListBean> getJuniorSchoolList() {
        return juniorSchoolList;
    }

    public void setJuniorSchoolList(List<BaseSchoolListBean> juniorSchoolList) {
        this.juniorSchoolList = juniorSchoolList;
    }

    public List<BaseSchoolListBean> getSeniorSchoolList() {
        return seniorSchoolList;
    }

    public void setSeniorSchoolList(List<BaseSchoolListBean> seniorSchoolList) {
        this.seniorSchoolList = seniorSchoolList;
    }

    /**
     * Has no public constructor. Instances come from CREATOR, or from mechanisms that skip
     * constructors, such as Java deserialization, and are then filled through the setters.
     */
    public static class BaseSchoolListBean implements Parcelable, Serializable {
        private String portalId;
        private String name;
        private String schoolType;
        private String logo;
        private String orgId;

        /**
         * The read order must match writeToParcel exactly, because a Parcel keeps no field names;
         * swapping two lines would silently exchange, for example, name and logo.
         */
        protected BaseSchoolListBean(Parcel in) {
            portalId = in.readString();
            name = in.readString();
            schoolType = in.readString();
            logo = in.readString();
            orgId = in.readString();
        }

        public static final Creator<BaseSchoolListBean> CREATOR = new Creator<BaseSchoolListBean>() {
            @Override
            public BaseSchoolListBean createFromParcel(Parcel in) {
                return new BaseSchoolListBean(in);
            }

            @Override
            public BaseSchoolListBean[] newArray(int size) {
                return new BaseSchoolListBean[size];
            }
        };

        public String getPortalId() {
            return portalId;
        }

        public void setPortalId(String portalId) {
            this.portalId = portalId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSchoolType() {
            return schoolType;
        }

        public void setSchoolType(String schoolType) {
            this.schoolType = schoolType;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Null strings are written and read back as null, so an unset logo stays unset after
         * crossing a Parcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(portalId);
            dest.writeString(name);
            dest.writeString(schoolType);
            dest.writeString(logo);
            dest.writeString(orgId);
        }
    }
}
