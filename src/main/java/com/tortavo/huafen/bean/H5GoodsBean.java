/*
 * Serializable description of a goods item: an id, two integer source codes explained in their
 * field comments, and a typeId string.
 */
package com.tortavo.huafen.bean;

import java.io.Serializable;

public class H5GoodsBean implements Serializable {
    private String goodsId;
    private int sourceType;	// ‘1：淘宝，2：京东，3：拼多多，0：同源商品’
    private int goodsSource; // ‘1京东 2淘宝PID/联盟普通转链，3拼多多’
    private String typeId;//"1 视频商品  2  普通商品

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getGoodsSource() {
        return goodsSource;
    }

    public void setGoodsSource(int goodsSource) {
        this.goodsSource = goodsSource;
    }

    public String getTypeId() {
        // Returns "0" rather than an empty string when typeId is null, a value that is neither 1
        // nor 2 in the typeId field comment.
        return typeId==null? "0":typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
