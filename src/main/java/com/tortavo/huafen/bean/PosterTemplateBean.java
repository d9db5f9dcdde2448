/*
 * Holds a poster template's index and URL; the URL getter returns an empty string in place of
 * null, so callers need no null check.
 */
package com.tortavo.huafen.bean;

public class PosterTemplateBean {

    private int index;
    private String templateUrl;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTemplateUrl() {
        return templateUrl==null?"":templateUrl;
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }
}
