/*
 * Holds one page of school portal entries: the portal type and id, countNum, page, pageSize, and
 * the qryList entries, each with a getter and setter. All numbers are plain ints, so a missing
 * value reads as 0, and qryList stays null until it is set.
 */
package com.zaltaza.wisdom.social.model;

import java.util.List;

/**
 * 学校门户列表实体类
 */
public class PortalList {
    private int portalType;
    private int countNum;
    private int portalId;
    private int pageSize;
    private int page;
    /**
     * Uses the same entry type as SchoolPortalSection, so entries from here can be wrapped as
     * section rows without conversion.
     */
    private List<SchoolPortal.PortalEntity> qryList;

    public int getPortalType() {
        return portalType;
    }

    public void setPortalType(int portalType) {
        this.portalType = portalType;
    }

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    public int getPortalId() {
        return portalId;
    }

    public void setPortalId(int portalId) {
        this.portalId = portalId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<SchoolPortal.PortalEntity> getQryList() {
        return qryList;
    }

    public void setQryList(List<SchoolPortal.PortalEntity> qryList) {
        this.qryList = qryList;
    }
}
