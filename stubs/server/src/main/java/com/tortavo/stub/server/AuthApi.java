// Part of the stand-in for the app's API server (stubs/server): login, register, SMS and captcha endpoints.
package com.tortavo.stub.server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

/** /tomato-user-rest/chief/agent/auth/* (the app's LoginApi). */
final class AuthApi {
    private static final String PATH = "/tomato-user-rest/chief/agent/auth/";
    private static final String WX_CODE = "wx-code-";
    private static final String JV_TOKEN = "jv-";

    private final Store store;

    private AuthApi(Store store) {
        this.store = store;
    }

    static void register(Router router, Store store) {
        AuthApi api = new AuthApi(store);
        router.post(PATH + "send/msg", api::sendSms);
        router.post(PATH + "get/image/captcha", api::imageCaptcha);
        router.post(PATH + "login/pwd", api::loginByPassword);
        router.post(PATH + "login/captcha", api::loginBySms);
        router.post(PATH + "login/wx", api::loginByWeChat);
        router.post(PATH + "login/fast", api::loginFast);
        router.post(PATH + "get/inviter", api::inviter);
        router.post(PATH + "register", api::register);
        router.post(PATH + "get/user/by/token", api::userByToken);
        router.post(PATH + "logout", api::logout);
    }

    /** mobile, captcha?: sends a 6-digit code; an image captcha is needed for flagged phones and after 3 sends in 10 min. */
    private Reply sendSms(Request r) {
        String phone = phone(r);
        String captcha = r.str("captcha");
        if (!captcha.isEmpty()) {
            if (!store.takeCaptcha(phone, captcha)) {
                throw new ApiError(1004, "图片验证码错误");
            }
        } else if (store.captchaFlagged(phone) || store.recentSends(phone) >= Store.FREE_SENDS) {
            throw new ApiError(1003, "请输入图片验证码");
        }
        String code = store.sendSmsCode(phone);
        System.out.println("[sms] to " + phone + ": 验证码 " + code + "，5分钟内有效");
        return Reply.done("验证码已发送");
    }

    /** mobile: a new 4-digit captcha for the phone, as a PNG. */
    private Reply imageCaptcha(Request r) {
        String code = store.newCaptcha(phone(r));
        return Reply.ok(Map.of("imgBase64", Base64.getEncoder().encodeToString(Captcha.png(code))));
    }

    /** mobile, pwd, token? */
    private Reply loginByPassword(Request r) {
        String phone = phone(r);
        User user = store.userByPhone(phone);
        if (user == null || user.pwd == null || !user.pwd.equals(r.str("pwd"))) {
            throw new ApiError(1001, "手机号或密码错误");
        }
        return logIn(r, phone);
    }

    /** mobile, captcha (the SMS code), token? */
    private Reply loginBySms(Request r) {
        String phone = phone(r);
        if (!store.takeSmsCode(phone, r.str("captcha"))) {
            throw new ApiError(1005, "短信验证码错误或已过期");
        }
        return logIn(r, phone);
    }

    /** code = "wx-code-" + openid: a known openid logs in, else a token to bind a phone. */
    private Reply loginByWeChat(Request r) {
        String code = r.str("code");
        if (!code.startsWith(WX_CODE) || code.length() == WX_CODE.length()) {
            throw new ApiError(1008, "微信授权失败，请重试");
        }
        String openid = code.substring(WX_CODE.length());
        User user = store.userByOpenid(openid);
        if (user == null) {
            return Reply.ok(UserInfo.unregistered(store.openPending(null, openid), null));
        }
        if (user.frozen) {
            throw new ApiError(1009, "该账号已冻结");
        }
        return Reply.ok(UserInfo.of(user, store.openSession(user), r.baseUrl()));
    }

    /** loginToken = "jv-" + Base64(phone) from the one-click stand-in, token? */
    private Reply loginFast(Request r) {
        String loginToken = r.str("loginToken");
        String phone = "";
        if (loginToken.startsWith(JV_TOKEN)) {
            try {
                phone = new String(Crypto.decode(loginToken.substring(JV_TOKEN.length())), StandardCharsets.UTF_8).trim();
            } catch (IllegalArgumentException e) {
                phone = "";
            }
        }
        if (!isPhone(phone)) {
            throw new ApiError(1011, "一键登录失败，请使用其他方式登录");
        }
        return logIn(r, phone);
    }

    /**
     * The phone is proven: log its user in, or open a session without an account (isRegister
     * false). A WeChat bind token in param "token" hands its openid on to the user or session.
     */
    private Reply logIn(Request r, String phone) {
        String bindToken = r.str("token");
        Store.Session bind = store.pending(bindToken);
        String openid = bind == null ? null : bind.openid;
        User user = store.userByPhone(phone);
        if (user != null) {
            if (user.frozen) {
                throw new ApiError(1009, "该账号已冻结");
            }
            boolean hasOtherWx = user.wxOpenid != null && !user.wxOpenid.isEmpty() && !user.wxOpenid.equals(openid);
            if (openid != null && hasOtherWx) {
                throw new ApiError(1010, "该手机号已绑定其他微信");
            }
            if (openid != null) {
                user.wxOpenid = openid;
            }
        }
        if (bind != null) {
            store.close(bindToken);
        }
        if (user == null) {
            return Reply.ok(UserInfo.unregistered(store.openPending(phone, openid), phone));
        }
        return Reply.ok(UserInfo.of(user, store.openSession(user), r.baseUrl()));
    }

    /** inviteCode (7 chars): the inviter's public info. */
    private Reply inviter(Request r) {
        return Reply.ok(UserInfo.inviter(inviterOf(r), r.baseUrl()));
    }

    /** token (of a session without an account), inviteCode, registerSource: a new fan of the inviter, logged in. */
    private Reply register(Request r) {
        String token = r.str("token");
        Store.Session session = store.pending(token);
        if (session == null || session.phone == null) {
            throw new ApiError(50001, "请重新登录");
        }
        User inviter = inviterOf(r);
        if (store.userByPhone(session.phone) != null) {
            throw new ApiError(1012, "该手机号已注册，请直接登录");
        }
        User user = store.addUser(session.phone, session.openid, inviter, r.str("registerSource"));
        store.close(token);
        System.out.println("[stub] registered " + user.mobile + " as user " + user.userId + ", fan of " + inviter.userId);
        return Reply.ok(UserInfo.of(user, store.openSession(user), r.baseUrl()));
    }

    private Reply userByToken(Request r) {
        return Reply.ok(UserInfo.of(r.user(), r.token, r.baseUrl()));
    }

    private Reply logout(Request r) {
        store.close(r.token);
        return Reply.done("已退出登录");
    }

    private User inviterOf(Request r) {
        User inviter = store.userByInviteCode(r.str("inviteCode").trim());
        if (inviter == null || inviter.frozen) {
            throw new ApiError(1006, "邀请码不存在");
        }
        return inviter;
    }

    private static String phone(Request r) {
        String phone = r.str("mobile").replace(" ", "");
        if (!isPhone(phone)) {
            throw new ApiError(1002, "请输入正确的手机号");
        }
        return phone;
    }

    private static boolean isPhone(String text) {
        return text.matches("1\\d{10}");
    }
}
