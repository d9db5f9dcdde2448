/*
 * Holds store details and fee rates, and implements Parcelable so it can travel in a Bundle or
 * Intent. writeToParcel and the Parcel constructor must handle the fields in the same order, two
 * strings then five doubles, because Parcel data carries no field names. The static CREATOR field
 * is what the platform looks up to rebuild instances.
 */
package com.tortavo.huafen.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayStoreBean implements Parcelable {

    private String headImg;  //渠道头像
    private String storeName;//渠道名称
    private double commissionRate;//佣金费率
    private double buyerCommissionRate;//买家佣金费率
    private double seriveFeeUpperLimit;//服务费上限
    private double serviceFeeRate;//服务费费率
    private double taxRate;//服务费税率

    public double getBuyerCommissionRate() {
        return buyerCommissionRate;
    }

    public void setBuyerCommissionRate(double buyerCommissionRate) {
        this.buyerCommissionRate = buyerCommissionRate;
    }

    public double getSeriveFeeUpperLimit() {
        return seriveFeeUpperLimit;
    }

    public void setSeriveFeeUpperLimit(double seriveFeeUpperLimit) {
        this.seriveFeeUpperLimit = seriveFeeUpperLimit;
    }

    public double getServiceFeeRate() {
        return serviceFeeRate;
    }

    public void setServiceFeeRate(double serviceFeeRate) {
        this.serviceFeeRate = serviceFeeRate;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * Leaves the strings null and the rates at 0.0. The fields are then filled through setters.
     */
    public PayStoreBean() {
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public double getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(double commissionRate) {
        this.commissionRate = commissionRate;
    }

    /**
     * Prints only headImg and storeName under the label it uses, leaving all the rates out of the
     * text.
     */
    @Override
    public String toString() {
        return "PayStoreAO{" +
                "headImg='" + headImg + '\'' +
                ", storeName='" + storeName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout. Reading must follow it exactly or values land in the
        // wrong fields; swapping two writeDouble calls, for instance, silently exchanges
        // commissionRate and buyerCommissionRate.
        dest.writeString(this.headImg);
        dest.writeString(this.storeName);
        dest.writeDouble(this.commissionRate);
        dest.writeDouble(this.buyerCommissionRate);
        dest.writeDouble(this.seriveFeeUpperLimit);
        dest.writeDouble(this.serviceFeeRate);
        dest.writeDouble(this.taxRate);

    }

    /**
     * Protected, so outside code rebuilds instances through CREATOR rather than calling this
     * constructor directly.
     */
    protected PayStoreBean(Parcel in) {
        this.headImg = in.readString();
        this.storeName = in.readString();
        this.commissionRate = in.readDouble();
        this.buyerCommissionRate = in.readDouble();
        this.seriveFeeUpperLimit = in.readDouble();
        this.serviceFeeRate = in.readDouble();
        this.taxRate = in.readDouble();
    }

    public static final Creator<PayStoreBean> CREATOR = new Creator<PayStoreBean>() {
        @Override
        public PayStoreBean createFromParcel(Parcel source) {
            return new PayStoreBean(source);
        }

        @Override
        public PayStoreBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires for
            // typed arrays.
            return new PayStoreBean[size];
        }
    };
}
