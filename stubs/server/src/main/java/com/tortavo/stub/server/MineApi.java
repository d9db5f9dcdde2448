// Part of the stand-in for the app's API server (stubs/server): profile edits, phone verification, group code flag, Alipay binding.
package com.tortavo.stub.server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The account endpoints of the app's MineApi (money endpoints: OrderApi). */
final class MineApi {
    private static final String AGENT = "/tomato-user-rest/chiefagent/";
    private static final String ALIPAY = AGENT + "alipay/auth/";
    static final long VERIFIED_FOR = 10 * 60_000L;
    private static final Pattern AUTH_CODE = Pattern.compile("auth_code=([^&\\s,;}\"]+)");
    private static final String AUTH_PREFIX = "ap-";

    private final Store store;

    private MineApi(Store store) {
        this.store = store;
    }

    static void register(Router router, Store store) {
        MineApi api = new MineApi(store);
        router.post(AGENT + "updateHeadImgUrl", api::headImage);
        router.post(AGENT + "updateNickName", api::nickName);
        router.post("/tomato-user-rest/chief/agent/auth/verification/mobile", api::verifyPhone);
        router.post("/tomato-user-rest/chief/group/get", r -> {
            User user = r.user();
            return Reply.ok(Map.of("showAble", "2".equals(user.userRole) && user.groupCodeOpen));
        });
        router.post(ALIPAY + "getAppParams", r -> {
            r.user();
            return Reply.ok(Map.of("appId", store.services.alipayAppId, "pid", store.services.alipayPid));
        });
        router.post(ALIPAY + "getAlipayAuthInfo", r -> {
            User user = r.user();
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("isAuth", bound(user));
            bean.put("nickName", bound(user) ? user.alipayNickName : "");
            return Reply.ok(bean);
        });
        router.post(ALIPAY + "save", api::bindAlipay);
        router.post(ALIPAY + "cancelAuth", api::unbindAlipay);
    }

    /** headImgUrl: an http(s) URL (e.g. the OBS object URL of the upload). */
    private Reply headImage(Request r) {
        User user = r.user();
        String url = r.str("headImgUrl").trim();
        if (!url.matches("https?://\\S+")) {
            throw new ApiError(2301, "头像地址错误");
        }
        user.headerImg = url;
        return Reply.done("头像修改成功");
    }

    /** nickName: 1 to 16 characters after trimming. */
    private Reply nickName(Request r) {
        User user = r.user();
        String name = r.str("nickName").trim();
        if (name.isEmpty()) {
            throw new ApiError(2302, "请输入昵称");
        }
        if (name.codePointCount(0, name.length()) > 16) {
            throw new ApiError(2303, "昵称不能超过16个字");
        }
        user.nickName = name;
        return Reply.done("昵称修改成功");
    }

    /** captcha = the SMS code last sent (send/msg) to the user's phone: withdrawals allowed for 10 minutes. */
    private Reply verifyPhone(Request r) {
        User user = r.user();
        if (!store.takeSmsCode(user.mobile, r.str("captcha"))) {
            throw new ApiError(1005, "短信验证码错误或已过期");
        }
        store.verifiedUntil.put(user.userId, store.now() + VERIFIED_FOR);
        return Reply.done("验证成功");
    }

    /**
     * paramStr: the Alipay auth result, containing auth_code = "ap-" + Base64(account) (the AuthTask
     * stand-in's code). Binds the account with a nickname derived from it: AlipayInfoBean.
     */
    private Reply bindAlipay(Request r) {
        User user = r.user();
        Matcher m = AUTH_CODE.matcher(r.str("paramStr"));
        String account = "";
        if (m.find()) {
            String code = m.group(1).contains("%") ? URLDecoder.decode(m.group(1), StandardCharsets.UTF_8) : m.group(1);
            try {
                account = code.startsWith(AUTH_PREFIX)
                        ? new String(Crypto.decode(code.substring(AUTH_PREFIX.length())), StandardCharsets.UTF_8).trim() : "";
            } catch (IllegalArgumentException e) {
                account = "";
            }
        }
        if (account.isEmpty()) {
            throw new ApiError(2304, "支付宝授权失败，请重试");
        }
        String taken = account;
        if (store.users().stream().anyMatch(u -> u != user && taken.equals(u.alipayAccount))) {
            throw new ApiError(2305, "该支付宝已绑定其他账号");
        }
        user.alipayAccount = account;
        user.alipayNickName = account.matches("1\\d{10}") ? UserInfo.mask(account)
                : account.contains("@") ? account.substring(0, account.indexOf('@')) : account;
        System.out.println("[stub] user " + user.userId + " bound Alipay " + account);
        return Reply.ok(Map.of("alipayNickName", user.alipayNickName));
    }

    private Reply unbindAlipay(Request r) {
        User user = r.user();
        if (!bound(user)) {
            throw new ApiError(2306, "尚未绑定支付宝");
        }
        user.alipayAccount = "";
        user.alipayNickName = "";
        return Reply.done("解绑成功");
    }

    private static boolean bound(User user) {
        return user.alipayAccount != null && !user.alipayAccount.isEmpty();
    }
}
