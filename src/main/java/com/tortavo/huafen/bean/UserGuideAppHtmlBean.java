/*
 * Describes one guide entry: an id, a set of h5 fields such as title, picture, content and state,
 * view and admire counts, and an int sort key. Unlike most beans here it is not Serializable. Its
 * getters return fields unguarded, so any value never set comes back as null rather than an empty
 * string.
 */
package com.tortavo.huafen.bean;

/**
 * 新手指南实体
 */

public class UserGuideAppHtmlBean {
    private String id;
    private String h5Type;
    private String h5Title;
    private String h5Pic;
    private String h5Content;
    private String contentType;
    private String h5CreateTime;
    private String h5ModifyTime;
    private String h5Name;
    private String h5CreateId;
    private String h5State;
    /**
     * Both counters are held as String and are never read as numbers in this class, so ordering or
     * adding them needs parsing.
     */
    private String browseNum;
    private String admireNum;
    /**
     * The only numeric field; it defaults to 0 when absent, so entries without a sort value tie at
     * 0 in any ordering built on it.
     */
    private int sort;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getH5Type() {
        return h5Type;
    }

    public void setH5Type(String h5Type) {
        this.h5Type = h5Type;
    }

    public String getH5Title() {
        return h5Title;
    }

    public void setH5Title(String h5Title) {
        this.h5Title = h5Title;
    }

    public String getH5Pic() {
        return h5Pic;
    }

    public void setH5Pic(String h5Pic) {
        this.h5Pic = h5Pic;
    }

    /**
     * Returned raw; this class does no decoding and no check against contentType.
     */
    public String getH5Content() {
        return h5Content;
    }

    public void setH5Content(String h5Content) {
        this.h5Content = h5Content;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Timestamps stay as the strings received; no parsing or format check happens here.
     */
    public String getH5CreateTime() {
        return h5CreateTime;
    }

    public void setH5CreateTime(String h5CreateTime) {
        this.h5CreateTime = h5CreateTime;
    }

    public String getH5ModifyTime() {
        return h5ModifyTime;
    }

    public void setH5ModifyTime(String h5ModifyTime) {
        this.h5ModifyTime = h5ModifyTime;
    }

    public String getH5Name() {
        return h5Name;
    }

    public void setH5Name(String h5Name) {
        this.h5Name = h5Name;
    }

    public String getH5CreateId() {
        return h5CreateId;
    }

    public void setH5CreateId(String h5CreateId) {
        this.h5CreateId = h5CreateId;
    }

    public String getH5State() {
        return h5State;
    }

    public void setH5State(String h5State) {
        this.h5State = h5State;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public String getAdmireNum() {
        return admireNum;
    }

    public void setAdmireNum(String admireNum) {
        this.admireNum = admireNum;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
