/*
 * Holds one title record as id, name, period and path strings, each with a plain getter and setter
 * that do no checks. TitleInfoFragment uses titleInfoPath as an image address for its preview
 * list, so a null path is added there unchanged.
 */
package com.zaltaza.wisdom.mine.model;

public class TitleInfo {

    private String titleInfoId;
    private String titleInfoName;
    private String titleInfoPeriod;
    private String titleInfoPath;

    public String getTitleInfoId() {
        return titleInfoId;
    }

    public void setTitleInfoId(String titleInfoId) {
        this.titleInfoId = titleInfoId;
    }

    public String getTitleInfoName() {
        return titleInfoName;
    }

    public void setTitleInfoName(String titleInfoName) {
        this.titleInfoName = titleInfoName;
    }

    public String getTitleInfoPeriod() {
        return titleInfoPeriod;
    }

    public void setTitleInfoPeriod(String titleInfoPeriod) {
        this.titleInfoPeriod = titleInfoPeriod;
    }

    public String getTitleInfoPath() {
        return titleInfoPath;
    }

    public void setTitleInfoPath(String titleInfoPath) {
        this.titleInfoPath = titleInfoPath;
    }
}
