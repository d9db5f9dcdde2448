/*
 * Serializable holder for product and sharing-user data. Besides plain accessors it offers derived
 * display strings: prices with a yuan sign, the coupon amount with a coupon suffix, and the image
 * URL passed through StringUtils.addHttp. Unlike the course model, the plain getters here can
 * return null.
 */
package com.tortavo.huafen.common.share;

import com.tortavo.huafen.utils.StringUtils;

import java.io.Serializable;

public class GoodsShareModel implements Serializable {

    private String goodsImgUrl;
    private String goodsName;
    private String goodsPrice;
    private String goodsOrgPrice;
    /**
     * The coupon is numeric, unlike the string prices; a value of 0 or below means no coupon, as
     * hasCounpon checks.
     */
    private double goodsCoupon;
    private String goodsQrLink;

    private String userImgUrl;//用户头像
    private String userName;//用户名称

    private int sourceType;//渠道
    private boolean isTmall;//是否来自天猫

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public boolean isTmall() {
        return isTmall;
    }

    public void setTmall(boolean tmall) {
        isTmall = tmall;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGoodsImgUrl() {
        // The raw value is stored, and StringUtils.addHttp runs on every read, so what the setter
        // receives and what this getter returns may differ.
        return StringUtils.addHttp(goodsImgUrl);
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsPriceStr() {
        // Formatting is delegated to StringUtils.setormatPrice; the ¥ prefix is added here, for
        // both the current and the original price.
        return "¥" + StringUtils.setormatPrice(goodsPrice);
    }

    public String getGoodsOrgPriceStr() {
        return "¥" + StringUtils.setormatPrice(goodsOrgPrice);
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsOrgPrice() {
        return goodsOrgPrice;
    }

    public void setGoodsOrgPrice(String goodsOrgPrice) {
        this.goodsOrgPrice = goodsOrgPrice;
    }

    public double getGoodsCoupon() {
        return goodsCoupon;
    }

    public String getGoodsCouponStr() {
        return StringUtils.setormatPrice(goodsCoupon) + "元优惠券";
    }

    public void setGoodsCoupon(double goodsCoupon) {
        this.goodsCoupon = goodsCoupon;
    }

    public String getGoodsQrLink() {
        return goodsQrLink;
    }

    public void setGoodsQrLink(String goodsQrLink) {
        this.goodsQrLink = goodsQrLink;
    }

    public boolean hasCounpon() {
        // The test is strictly positive: a coupon of exactly 0 counts as none.
        return goodsCoupon > 0;
    }
}
