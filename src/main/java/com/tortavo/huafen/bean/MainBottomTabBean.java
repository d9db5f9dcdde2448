/*
 * Holds the image URLs for the bottom navigation bar: one background image, plus a normal and a
 * clicked icon for each of five tabs. It is a plain data holder with no logic. Each getter returns
 * its field exactly as stored, so an icon the data leaves out comes back as null rather than an
 * empty string, and callers must check for that before loading the image.
 */
package com.tortavo.huafen.bean;

public class MainBottomTabBean {

    private String bgImg;//底部导航栏背景图片链接地址

    /**
     * Icons come in pairs for each tab: the Normal one is shown while the tab is unselected and
     * the Click one while it is selected. When a tab is added or renamed, both fields of its pair
     * have to change together.
     */
    private String bottomHomeIconNormal;    //首页未选中图标
    private String bottomHomeIconClick;     //首页选中图标
    private String bottomCategoryIconNormal;    //类目未选中图标
    private String bottomCategoryIconClick;     //类目选中图标
    private String bottomShopIconNormal;    //开店未选中图标
    private String bottomShopIconClick;     //开店选中图标
    private String bottomPeanutIconNormal;    //购物车未选中图标
    private String bottomPeanutIconClick;     //购物车选中图标
    private String bottomMineIconNormal;    //我的未选中图标
    private String bottomMineIconClick;     //我的选中图标

    /**
     * Returns null when no background was set. Unlike MoneyRecordBean or MyEarnBean, this class
     * does not turn null into an empty string.
     */
    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getBottomHomeIconNormal() {
        return bottomHomeIconNormal;
    }

    public void setBottomHomeIconNormal(String bottomHomeIconNormal) {
        this.bottomHomeIconNormal = bottomHomeIconNormal;
    }

    /**
     * Paired with getBottomHomeIconNormal, and the caller picks one of the two by selection state.
     */
    public String getBottomHomeIconClick() {
        return bottomHomeIconClick;
    }

    public void setBottomHomeIconClick(String bottomHomeIconClick) {
        this.bottomHomeIconClick = bottomHomeIconClick;
    }

    public String getBottomCategoryIconNormal() {
        return bottomCategoryIconNormal;
    }

    public void setBottomCategoryIconNormal(String bottomCategoryIconNormal) {
        this.bottomCategoryIconNormal = bottomCategoryIconNormal;
    }

    public String getBottomCategoryIconClick() {
        return bottomCategoryIconClick;
    }

    public void setBottomCategoryIconClick(String bottomCategoryIconClick) {
        this.bottomCategoryIconClick = bottomCategoryIconClick;
    }

    public String getBottomShopIconNormal() {
        return bottomShopIconNormal;
    }

    public void setBottomShopIconNormal(String bottomShopIconNormal) {
        this.bottomShopIconNormal = bottomShopIconNormal;
    }

    public String getBottomShopIconClick() {
        return bottomShopIconClick;
    }

    public void setBottomShopIconClick(String bottomShopIconClick) {
        this.bottomShopIconClick = bottomShopIconClick;
    }

    public String getBottomPeanutIconNormal() {
        return bottomPeanutIconNormal;
    }

    public void setBottomPeanutIconNormal(String bottomPeanutIconNormal) {
        this.bottomPeanutIconNormal = bottomPeanutIconNormal;
    }

    public String getBottomPeanutIconClick() {
        return bottomPeanutIconClick;
    }

    public void setBottomPeanutIconClick(String bottomPeanutIconClick) {
        this.bottomPeanutIconClick = bottomPeanutIconClick;
    }

    public String getBottomMineIconNormal() {
        return bottomMineIconNormal;
    }

    public void setBottomMineIconNormal(String bottomMineIconNormal) {
        this.bottomMineIconNormal = bottomMineIconNormal;
    }

    public String getBottomMineIconClick() {
        return bottomMineIconClick;
    }

    public void setBottomMineIconClick(String bottomMineIconClick) {
        this.bottomMineIconClick = bottomMineIconClick;
    }


}
