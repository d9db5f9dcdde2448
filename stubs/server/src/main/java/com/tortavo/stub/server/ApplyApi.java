// Part of the stand-in for the app's API server (stubs/server): team-leader applications, merchant info, contact WeChat id, upload credentials.
package com.tortavo.stub.server;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** The app's EarnApi, HsApi.getApplyInfo and CommonApi.getHwObsTempToken. */
final class ApplyApi {
    private static final String FANS = "/tomato-user-rest/user/fans/";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(Store.ZONE);
    private static final String UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final String ALNUM = UPPER + "abcdefghijklmnopqrstuvwxyz";

    private final Store store;

    private ApplyApi(Store store) {
        this.store = store;
    }

    static void register(Router router, Store store) {
        ApplyApi api = new ApplyApi(store);
        router.post("/tomato-general-rest/lifeSubsidy/upload/getHwObsTempToken", api::obsToken);
        router.post(FANS + "chief/apply", api::apply);
        router.post(FANS + "chief/apply/info", api::applyInfo);
        router.post(FANS + "business/store", api::merchant);
        router.post(FANS + "agent/wxNo", api::wxNo);
    }

    /** ObsConfigBean: this server as the endpoint, and new temporary keys for the logged-in user. */
    private Reply obsToken(Request r) {
        User user = r.user();
        long now = store.now();
        store.obsKeys.values().removeIf(k -> k.expires < now);
        Model.ObsKey key = new Model.ObsKey();
        do {
            key.accessKeyId = store.randomText(20, UPPER);
        } while (store.obsKeys.containsKey(key.accessKeyId));
        key.secret = store.randomText(40, ALNUM);
        key.token = "gQ" + store.randomText(190, ALNUM);
        key.userId = user.userId;
        key.expires = now + store.services.obsTokenMinutes * 60_000L;
        store.obsKeys.put(key.accessKeyId, key);
        Map<String, String> bean = new LinkedHashMap<>();
        bean.put("endpoint", r.baseUrl());
        bean.put("bucketName", store.services.obsBucket);
        bean.put("resDomain", r.baseUrl() + "/obs/" + store.services.obsBucket);
        bean.put("expiration", Instant.ofEpochMilli(key.expires).toString());
        bean.put("tempAccessKeyId", key.accessKeyId);
        bean.put("tempAccessKeySecret", key.secret);
        bean.put("tempToken", key.token);
        bean.put("expirationTime", String.valueOf(key.expires));
        return Reply.ok(bean);
    }

    /** name, contactMobile, storeName, storeAddress, longitude, latitude, businessLicense (optional): the user's status becomes 3. */
    private Reply apply(Request r) {
        User user = r.user();
        if (!"3".equals(user.userRole)) {
            throw new ApiError(2101, "您已是团长，无需申请");
        }
        if (user.status == 3) {
            throw new ApiError(2102, "申请正在审核中，请耐心等待");
        }
        Model.Application a = new Model.Application();
        a.userId = user.userId;
        a.name = required(r, "name", "请输入联系人");
        a.contactMobile = r.str("contactMobile").trim();
        if (!a.contactMobile.matches("1\\d{10}")) {
            throw new ApiError(2103, "请输入11位手机号");
        }
        a.storeName = required(r, "storeName", "请输入店铺名称");
        Double lon = r.decimal("longitude");
        Double lat = r.decimal("latitude");
        if (lon == null || lat == null || Math.abs(lat) > 90 || Math.abs(lon) > 180 || (lat == 0 && lon == 0)) {
            throw new ApiError(2103, "请选择店铺定位");
        }
        a.longitude = r.str("longitude").trim();
        a.latitude = r.str("latitude").trim();
        a.storeAddress = required(r, "storeAddress", "请输入详情地址");
        a.businessLicense = r.str("businessLicense").trim();
        a.applyAt = store.now();
        store.applications.put(user.userId, a);
        user.status = 3;
        System.out.println("[stub] user " + user.userId + " applied to lead, store " + a.storeName);
        return Reply.done("提交成功，请等待审核");
    }

    private static String required(Request r, String key, String msg) {
        String value = r.str(key).trim();
        if (value.isEmpty()) {
            throw new ApiError(2103, msg);
        }
        return value;
    }

    /** chiefId (the user's own id, or a member of their team): UserApplyInfoBean of the stored application. */
    private Reply applyInfo(Request r) {
        User user = r.user();
        String id = r.str("chiefId").trim();
        User chief = id.isEmpty() ? user : store.userById(id);
        if (chief == null || (chief != user && !store.team(user).contains(chief))) {
            throw new ApiError(2104, "无权查看该申请");
        }
        Model.Application a = store.applications.get(chief.userId);
        if (a == null) {
            throw new ApiError(2105, "暂无申请记录");
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("status", chief.status);
        bean.put("chiefId", chief.userId);
        bean.put("headerImg", UserInfo.absolute(chief.headerImg, r.baseUrl()));
        bean.put("nickName", chief.nickName);
        bean.put("mobile", chief.mobile);
        bean.put("name", a.name);
        bean.put("applyTime", TIME.format(Instant.ofEpochMilli(a.applyAt)));
        bean.put("auditTime", a.auditAt > 0 ? TIME.format(Instant.ofEpochMilli(a.auditAt)) : "");
        bean.put("contactMobile", a.contactMobile);
        bean.put("storeName", a.storeName);
        bean.put("storeAddress", a.storeAddress);
        bean.put("longitude", a.longitude);
        bean.put("latitude", a.latitude);
        bean.put("businessLicense", UserInfo.absolute(a.businessLicense, r.baseUrl()));
        bean.put("rejectReason", chief.status == 4 && a.rejectReason != null ? a.rejectReason : "");
        return Reply.ok(bean);
    }

    /** SyncShopInfoBean: the merchant-side store info of the user's phone. */
    private Reply merchant(Request r) {
        Model.Merchant m = store.merchants.get(r.user().mobile);
        if (m == null) {
            throw new ApiError(2106, "未查询到商家端信息");
        }
        Map<String, String> bean = new LinkedHashMap<>();
        bean.put("name", m.name);
        bean.put("contactMobile", m.phone);
        bean.put("storeName", m.storeName);
        bean.put("storeAddress", m.storeAddress);
        bean.put("longitude", m.longitude);
        bean.put("latitude", m.latitude);
        bean.put("businessLicense", UserInfo.absolute(m.businessLicense, r.baseUrl()));
        return Reply.ok(bean);
    }

    /** WxInfoBean: the WeChat id of the nearest inviter up the chain who has one. */
    private Reply wxNo(Request r) {
        Set<String> seen = new HashSet<>();
        User u = r.user();
        while (u.inviterId != null && !u.inviterId.isEmpty() && seen.add(u.inviterId)) {
            u = store.userById(u.inviterId);
            if (u == null) {
                break;
            }
            if (u.wxNo != null && !u.wxNo.isEmpty()) {
                return Reply.ok(Map.of("wxNo", u.wxNo));
            }
        }
        throw new ApiError(2107, "暂未获取到联系人微信");
    }
}
