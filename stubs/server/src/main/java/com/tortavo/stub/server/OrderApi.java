// Part of the stand-in for the app's API server (stubs/server): orders, commissions, account entries and withdrawals.
package com.tortavo.stub.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** The app's OrderApi and the money endpoints of MineApi; every figure is computed from the user's orders and withdrawals. */
final class OrderApi {
    private static final String MINE = "/tomato-order-rest/mine/";
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(Store.ZONE);
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(Store.ZONE);
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM").withZone(Store.ZONE);

    private final Store store;

    private OrderApi(Store store) {
        this.store = store;
    }

    static void register(Router router, Store store) {
        OrderApi api = new OrderApi(store);
        router.post("/tomato-order-rest/order/getOrderList", api::orders);
        router.post("/tomato-order-rest/commission/getMyCommission", api::commission);
        router.post(MINE + "myAccountInfo", api::accountInfo);
        router.post(MINE + "withdrawQuery", api::withdrawals);
        router.post(MINE + "withdrawApplySingle", api::withdraw);
    }

    /** balanceFlag 0 waiting / 1 settled / -1 failed, page, size: OrderListBean{orders, total}, newest first. */
    private Reply orders(Request r) {
        User user = r.user();
        int flag = r.num("balanceFlag", Integer.MIN_VALUE);
        if (flag < -1 || flag > 1) {
            throw new ApiError(400, "参数错误");
        }
        List<Model.Order> all = store.ordersOf(user.userId).stream().filter(o -> o.state == flag)
                .sorted(Comparator.comparingLong((Model.Order o) -> o.at).reversed()).toList();
        List<Map<String, Object>> page = new ArrayList<>();
        for (Model.Order o : Paging.page(all, r.num("page", 1), r.num("size", 10))) {
            Model.Shop shop = store.shop(o.shopId);
            Model.Activity a = store.activity(o.activityId);
            String done = DATE.format(Instant.ofEpochMilli(o.doneAt));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("signupId", o.id);
            bean.put("amount", o.amount.doubleValue());
            bean.put("activityInfo", a == null ? "" : a.name + " " + a.plan);
            bean.put("labelType", o.labelType == null ? "" : o.labelType);
            bean.put("rejectReason", o.state == -1 && o.rejectReason != null ? o.rejectReason : "");
            bean.put("auditTime", MINUTE.format(Instant.ofEpochMilli(o.at)));
            bean.put("storeName", shop == null ? "" : shop.storeName);
            bean.put("storePic", shop == null ? "" : UserInfo.absolute(shop.storeImg, r.baseUrl()));
            bean.put("balanceTimeName", o.state == 1 ? done + " 已结算" : o.state == 0 ? "预计 " + done + " 结算" : "");
            bean.put("breachTime", o.state == -1 ? MINUTE.format(Instant.ofEpochMilli(o.doneAt)) + " 已失效" : "");
            page.add(bean);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("orders", page);
        bean.put("total", all.size());
        return Reply.ok(bean);
    }

    /** MyEarnBean: balance = settled − withdrawn; period figures count waiting and settled orders by order time. */
    private Reply commission(Request r) {
        User user = r.user();
        List<Model.Order> orders = store.ordersOf(user.userId);
        LocalDate today = LocalDate.now(Store.ZONE);
        YearMonth month = YearMonth.from(today);
        Map<String, String> bean = new LinkedHashMap<>();
        BigDecimal wait = sum(orders, o -> o.state == 0);
        bean.put("copyWriting", "待结算 " + money(wait) + " 元，结算后可提现");
        bean.put("todayCommission", money(sum(orders, o -> o.state != -1 && day(o.at).equals(today))));
        bean.put("yesterdayCommission", money(sum(orders, o -> o.state != -1 && day(o.at).equals(today.minusDays(1)))));
        bean.put("monthCommission", money(sum(orders, o -> o.state != -1 && YearMonth.from(day(o.at)).equals(month))));
        bean.put("lastMonthCommission", money(sum(orders, o -> o.state != -1 && YearMonth.from(day(o.at)).equals(month.minusMonths(1)))));
        bean.put("allCommission", money(sum(orders, o -> o.state == 1)));
        bean.put("balance", money(balance(user)));
        bean.put("waitCommission", money(wait));
        return Reply.ok(bean);
    }

    /** Settled orders minus withdrawals that did not fail. */
    private BigDecimal balance(User user) {
        BigDecimal withdrawn = store.withdrawalsOf(user.userId).stream().filter(w -> !"Fail".equals(w.status))
                .map(w -> w.amount).reduce(BigDecimal.ZERO, BigDecimal::add);
        return sum(store.ordersOf(user.userId), o -> o.state == 1).subtract(withdrawn);
    }

    private record Entry(long at, BigDecimal sum, String remark) {
    }

    /** size, page, time ("yyyy-MM" or ""): settlements (+) and withdrawals (−), newest first, with month totals. */
    private Reply accountInfo(Request r) {
        User user = r.user();
        String time = r.str("time").trim();
        if (!time.isEmpty() && !time.matches("\\d{4}-\\d{2}")) {
            throw new ApiError(400, "参数错误");
        }
        List<Entry> entries = new ArrayList<>();
        for (Model.Order o : store.ordersOf(user.userId)) {
            if (o.state == 1 && o.doneAt <= store.now()) {
                Model.Shop shop = store.shop(o.shopId);
                entries.add(new Entry(o.doneAt, o.amount, "订单结算-" + (shop == null ? o.id : shop.storeName)));
            }
        }
        for (Model.Withdrawal w : store.withdrawalsOf(user.userId)) {
            if (!"Fail".equals(w.status)) {
                entries.add(new Entry(w.at, w.amount.negate(), "提现到支付宝"));
            }
        }
        entries.removeIf(e -> !time.isEmpty() && !MONTH.format(Instant.ofEpochMilli(e.at)).equals(time));
        entries.sort(Comparator.comparingLong(Entry::at).reversed());
        Map<String, BigDecimal> months = new LinkedHashMap<>();
        entries.forEach(e -> months.merge(MONTH.format(Instant.ofEpochMilli(e.at)), e.sum, BigDecimal::add));
        List<Map<String, Object>> amounts = new ArrayList<>();
        months.forEach((m, total) -> amounts.add(Map.of("date", m, "amount", total.doubleValue())));
        List<Map<String, Object>> page = new ArrayList<>();
        for (Entry e : Paging.page(entries, r.num("page", 1), r.num("size", 20))) {
            Instant at = Instant.ofEpochMilli(e.at);
            page.add(Map.of("billDate", MONTH.format(at), "remark", e.remark, "curSum", e.sum.doubleValue(), "infoDate", MINUTE.format(at)));
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("amounts", amounts);
        bean.put("count", entries.size());
        bean.put("orders", page);
        return Reply.ok(bean);
    }

    /** size, page: WithdrawRecordBean{withdrawInfo: [RecordBean]}, newest first. */
    private Reply withdrawals(Request r) {
        User user = r.user();
        List<Model.Withdrawal> all = store.withdrawalsOf(user.userId).stream()
                .sorted(Comparator.comparingLong((Model.Withdrawal w) -> w.at).reversed()).toList();
        List<Map<String, Object>> page = new ArrayList<>();
        for (Model.Withdrawal w : Paging.page(all, r.num("page", 1), r.num("size", 20))) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("orderId", w.id);
            bean.put("name", "提现到支付宝" + (w.alipayNickName == null ? "" : "(" + w.alipayNickName + ")"));
            bean.put("remark", w.remark != null ? w.remark : "Success".equals(w.status) ? "已到账" : "Fail".equals(w.status) ? "提现失败" : "处理中");
            bean.put("sum", w.amount.doubleValue());
            bean.put("withdrawAmount", w.amount.doubleValue());
            bean.put("mode", 4);
            bean.put("status", w.status);
            bean.put("applyTime", w.at);
            bean.put("successTime", "Success".equals(w.status) ? w.at : 0);
            page.add(bean);
        }
        return Reply.ok(Map.of("withdrawInfo", page));
    }

    /** amount: needs a phone verified within 10 minutes, a bound Alipay account and 0 < amount ≤ balance (cents). */
    private Reply withdraw(Request r) {
        User user = r.user();
        if (store.verifiedUntil.getOrDefault(user.userId, 0L) < store.now()) {
            throw new ApiError(2201, "请先验证手机号");
        }
        if (user.alipayAccount == null || user.alipayAccount.isEmpty()) {
            throw new ApiError(2202, "请先绑定支付宝");
        }
        Double value = r.decimal("amount");
        BigDecimal amount = value == null ? null : new BigDecimal(Double.toString(value));
        if (amount == null || amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 2) {
            throw new ApiError(2203, "提现金额错误");
        }
        if (amount.compareTo(balance(user)) > 0) {
            throw new ApiError(2204, "提现金额超出可提现余额");
        }
        Model.Withdrawal w = new Model.Withdrawal();
        w.id = store.newId("W", store.withdrawals, x -> x.id);
        w.userId = user.userId;
        w.amount = amount.setScale(2, RoundingMode.UNNECESSARY);
        w.status = "Wait";
        w.alipayNickName = user.alipayNickName;
        w.at = store.now();
        store.withdrawals.add(w);
        System.out.println("[stub] user " + user.userId + " withdraws " + money(w.amount) + " to Alipay " + user.alipayAccount);
        return Reply.done("提现申请已提交");
    }

    private static BigDecimal sum(List<Model.Order> orders, Predicate<Model.Order> which) {
        return orders.stream().filter(which).map(o -> o.amount).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static LocalDate day(long millis) {
        return LocalDate.ofInstant(Instant.ofEpochMilli(millis), Store.ZONE);
    }

    /** "0.00" */
    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
