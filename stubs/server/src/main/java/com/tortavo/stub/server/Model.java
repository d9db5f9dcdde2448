// Part of the stand-in for the app's API server (stubs/server): shops, orders, withdrawals and the other records kept in memory.
package com.tortavo.stub.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** Records as kept in memory; the seed files hold them in this shape. Days are relative to today (0 today, -1 yesterday). */
final class Model {
    private Model() {
    }

    /** shops.json: a shop with coordinates (gcj02) and its activities. */
    static final class Shop {
        String id;
        String storeName;
        String storeImg;
        String label;
        String city;
        String address;
        double lat;
        double lon;
        List<Activity> activities = new ArrayList<>();
    }

    /** An activity: runs from day startDay to day endDay, daily from hours "HH:mm-HH:mm". */
    static final class Activity {
        String id;
        String name;
        String plan;
        String subsidy;
        int totalStock;
        int usedStock;
        int startDay;
        int endDay;
        String hours;
        transient Shop shop;
        transient long start;
        transient long end;
    }

    /** banners.json */
    static final class Banners {
        String pic;
        List<Banner> list = new ArrayList<>();
    }

    /** A banner opens url, or the page of activityId when set. */
    static final class Banner {
        String name;
        String pic;
        String url;
        String activityId;
    }

    /** orders.json: a commission order; state 0 waiting, 1 settled, -1 failed. */
    static final class Order {
        String id;
        String userId;
        String shopId;
        String activityId;
        BigDecimal amount;
        String labelType;
        int state;
        int day;
        String time;
        /** settled: the settlement day; waiting: the expected one; failed: the day it failed. */
        int doneDay;
        String rejectReason;
        transient long at;
        transient long doneAt;
    }

    /** orders.json: a withdrawal to Alipay; status "Success", "Wait" or "Fail". */
    static final class Withdrawal {
        String id;
        String userId;
        BigDecimal amount;
        String status;
        String remark;
        String alipayNickName;
        int day;
        String time;
        transient long at;
    }

    /** merchants.json: the merchant-side store info of a phone. */
    static final class Merchant {
        String phone;
        String name;
        String storeName;
        String storeAddress;
        String longitude;
        String latitude;
        String businessLicense;
    }

    /** applications.json: a team-leader application; its status is the user's status. */
    static final class Application {
        String userId;
        String name;
        String contactMobile;
        String storeName;
        String storeAddress;
        String longitude;
        String latitude;
        String businessLicense;
        String rejectReason;
        int day;
        String time;
        Integer auditDay;
        String auditTime;
        transient long applyAt;
        transient long auditAt;
    }

    /** services.json: fixed settings of the services this server stands in for. */
    static final class Services {
        String h5Host;
        String alipayAppId;
        String alipayPid;
        String obsBucket;
        int obsTokenMinutes;
    }

    /** Temporary object-storage credentials handed out by getHwObsTempToken. */
    static final class ObsKey {
        String accessKeyId;
        String secret;
        String token;
        String userId;
        long expires;
    }

    /** One stored object. */
    static final class StoredObject {
        byte[] bytes;
        String contentType;
        String etag;
        long modified;
    }
}
