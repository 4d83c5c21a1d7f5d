/*
 * Pairs an isRes flag with an image reference. imgUrl is typed Object, so callers must know which
 * kind of value they stored before they cast it back.
 */
package com.zaltaza.wisdom.social.model;

/**
 * Description:发布动态实体类
 */
public class PublishTalk {

    private boolean isRes;
    private Object imgUrl;

    public PublishTalk(boolean isRes, Object imgUrl) {
        this.isRes = isRes;
        this.imgUrl = imgUrl;
    }

    public boolean isRes() {
        return isRes;
    }

    public void setRes(boolean res) {
        isRes = res;
    }

    public Object getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(Object imgUrl) {
        this.imgUrl = imgUrl;
    }
}
