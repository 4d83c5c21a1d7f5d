/*
 * Holds a share's redirect URL and title as plain nullable fields; the setters do no checks.
 */
package com.zaltaza.wisdom.clock.model;

/**
 * 分享实体
 */
public class ShareEntity {
    private String redirectUrl;
    private String shareTitle;

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }
}
