// Part of the stand-in for the app's API server (stubs/server): shops and activities, banners, share and invite page URLs.
package com.tortavo.stub.server;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** The app's HomeApi and the share endpoints of HsApi. */
final class ShopApi {
    private static final String SUBSIDY = "/tomato-activity-rest/chief/subsidy/";
    private static final String SHARE = "/tomato-user-rest/chief/agent/share/get/";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM.dd").withZone(Store.ZONE);
    private static final DateTimeFormatter START = DateTimeFormatter.ofPattern("M月d日 HH:mm").withZone(Store.ZONE);
    private static final double NEARBY = 5000;

    private final Store store;

    private ShopApi(Store store) {
        this.store = store;
    }

    static void register(Router router, Store store) {
        ShopApi api = new ShopApi(store);
        router.post(SUBSIDY + "getActivityList", r -> api.shops(r, null));
        router.post(SUBSIDY + "search", r -> api.shops(r, r.str("keyWord").trim().toLowerCase(Locale.ROOT)));
        router.post(SUBSIDY + "poster", api::poster);
        router.post("/tomato-user-rest/user/fans/waitAuditNum", api::waitAuditNum);
        router.post(SHARE + "invite/url", api::inviteUrl);
        router.post(SHARE + "share/url", r -> Reply.ok(Map.of("url", api.activityUrl(r, r.userOrNull()))));
        router.post(SHARE + "fans/url", r -> Reply.ok(Map.of("url", api.activityUrl(r, r.user()) + "&from=fans")));
    }

    /**
     * userLat, userLon (optional), pageNo, pageSize; keyword null = all shops, else shops whose name
     * or an activity name contains it. Shops with a running or coming activity, nearest first.
     */
    private Reply shops(Request r, String keyword) {
        Double lat = r.decimal("userLat");
        Double lon = r.decimal("userLon");
        boolean located = lat != null && lon != null && (lat != 0 || lon != 0) && Math.abs(lat) <= 90 && Math.abs(lon) <= 180;
        long now = store.now();
        Map<Model.Shop, Double> distance = new LinkedHashMap<>();
        for (Model.Shop shop : store.shops) {
            boolean current = shop.activities.stream().anyMatch(a -> a.end > now);
            boolean matches = keyword == null || (!keyword.isEmpty() && (shop.storeName.toLowerCase(Locale.ROOT).contains(keyword)
                    || shop.activities.stream().anyMatch(a -> a.name.toLowerCase(Locale.ROOT).contains(keyword))));
            if (current && matches) {
                distance.put(shop, located ? meters(lat, lon, shop.lat, shop.lon) : null);
            }
        }
        List<Model.Shop> found = new ArrayList<>(distance.keySet());
        if (located) {
            found.sort(Comparator.comparing(distance::get));
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (Model.Shop shop : Paging.page(found, r.num("pageNo", 1), r.num("pageSize", 10))) {
            page.add(shopBean(shop, distance.get(shop), now, r.baseUrl()));
        }
        boolean nearby = located && found.stream().anyMatch(s -> distance.get(s) <= NEARBY
                && s.activities.stream().anyMatch(a -> a.start <= now && a.end > now && a.usedStock < a.totalStock));
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("activityMapList", page);
        bean.put("hasActivityBy5km", nearby);
        return Reply.ok(bean);
    }

    /** ShopBean{storeInfo: ShopInfoBean, activityList: [ShopActivityBean]} of the shop's activities not yet over. */
    private static Map<String, Object> shopBean(Model.Shop shop, Double meters, long now, String baseUrl) {
        List<Map<String, Object>> activities = new ArrayList<>();
        boolean allSoldOut = true;
        boolean anyOpen = false;
        for (Model.Activity a : shop.activities) {
            if (a.end <= now) {
                continue;
            }
            int left = Math.max(0, a.totalStock - a.usedStock);
            boolean wait = now < a.start;
            allSoldOut &= left == 0;
            anyOpen |= left > 0 && !wait;
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", a.id);
            bean.put("acPlanStr", a.plan);
            bean.put("prekTip", a.subsidy);
            bean.put("useStockStr", left == 0 ? "已抢" + a.usedStock + "份，已抢光" : "已抢" + a.usedStock + "份，剩余" + left + "份");
            bean.put("useStockProgress", a.totalStock <= 0 ? 100 : Math.min(100, a.usedStock * 100 / a.totalStock));
            bean.put("activityTimeStr", wait ? START.format(Instant.ofEpochMilli(a.start)) + " 开抢"
                    : "活动时间 " + DAY.format(Instant.ofEpochMilli(a.start)) + "-" + DAY.format(Instant.ofEpochMilli(a.end)) + " 每天" + a.hours);
            bean.put("activityTimeShortStr", wait ? START.format(Instant.ofEpochMilli(a.start)) + "开抢"
                    : DAY.format(Instant.ofEpochMilli(a.start)) + "-" + DAY.format(Instant.ofEpochMilli(a.end)));
            bean.put("saleOut", left == 0);
            bean.put("wait", wait);
            activities.add(bean);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("storeName", shop.storeName);
        info.put("storeImg", UserInfo.absolute(shop.storeImg, baseUrl));
        info.put("label", shop.label == null ? "" : shop.label);
        info.put("distanceShow", meters == null ? "" : distanceShow(meters));
        info.put("saleOut", allSoldOut);
        info.put("wait", !allSoldOut && !anyOpen);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("storeInfo", info);
        bean.put("activityList", activities);
        return bean;
    }

    /** "800m" below 1 km (to 10 m), "1.2km" below 100 km, else "123km". */
    static String distanceShow(double meters) {
        long tens = Math.round(meters / 10) * 10;
        if (tens < 1000) {
            return tens + "m";
        }
        return meters < 99_950 ? String.format(Locale.ROOT, "%.1fkm", meters / 1000) : Math.round(meters / 1000) + "km";
    }

    /** Great-circle distance (haversine, mean Earth radius). */
    static double meters(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** BannerListBean: the banners whose page exists (an activity's page while it is not over), pictures on this server. */
    private Reply poster(Request r) {
        List<Map<String, String>> list = new ArrayList<>();
        User user = r.userOrNull();
        for (Model.Banner b : store.banners.list) {
            Model.Activity a = b.activityId == null ? null : store.activity(b.activityId);
            if (b.activityId != null && (a == null || a.end <= store.now())) {
                continue;
            }
            String url = a != null ? pageOf(a, user) : b.url;
            list.add(Map.of("name", b.name, "pic", UserInfo.absolute(b.pic, r.baseUrl()), "url", url));
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("list", list);
        bean.put("pic", UserInfo.absolute(store.banners.pic, r.baseUrl()));
        return Reply.ok(bean);
    }

    /** The logged-in user's team members (direct and indirect fans) whose application is under review. */
    private Reply waitAuditNum(Request r) {
        long count = store.team(r.user()).stream().filter(u -> "3".equals(u.userRole) && u.status == 3).count();
        return Reply.ok(Map.of("waitAuditNum", count));
    }

    /** shareParam "1" agency invites leads, "2" lead invites fans, "3" lead invites leads: the invite page with the user's code. */
    private Reply inviteUrl(Request r) {
        User user = r.user();
        String type = r.str("shareParam").isEmpty() ? "1" : r.str("shareParam");
        if (!Set.of("1", "2", "3").contains(type)) {
            throw new ApiError(400, "参数错误");
        }
        return Reply.ok(Map.of("url", store.services.h5Host + "invite.html?type=" + type + "&inviteCode=" + user.inviteCode));
    }

    /** shareParam = activity id: its page, carrying the user's invite code when someone is logged in. */
    private String activityUrl(Request r, User user) {
        Model.Activity a = store.activity(r.str("shareParam").trim());
        if (a == null || a.end <= store.now()) {
            throw new ApiError(3001, "活动不存在或已结束");
        }
        return pageOf(a, user);
    }

    private String pageOf(Model.Activity a, User user) {
        return store.services.h5Host + "activity.html?id=" + a.id + "&storeId=" + a.shop.id
                + (user == null ? "" : "&inviteCode=" + user.inviteCode);
    }
}
