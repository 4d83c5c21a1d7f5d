/*
 * Holds the answer of the version check: whether an update exists, whether it is forced, and the
 * name, version, notes and download URL of the new build. The class offers only getters.
 */
package com.zaltaza.wisdom.utils.updateapp;

/**
 * The version check answer (CheckUpdateApiService.getUpdateInfo).
 */
public class UpdateInfo {

    /** Whether a newer version exists. */
    private boolean isUpdate;
    /** Whether the update must be installed before going on. */
    private boolean forceUpdate;
    private String appName;
    private String versionName;
    /** What the new version brings, shown in the update dialog. */
    private String versionMsg;
    private String downloadUrl;

    /**
     * This getter reads the field isUpdate.
     */
    public boolean isIsUpdate() {
        return isUpdate;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getAppName() {
        return appName;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionMsg() {
        return versionMsg;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
