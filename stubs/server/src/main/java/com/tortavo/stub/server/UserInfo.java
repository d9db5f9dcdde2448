// Part of the stand-in for the app's API server (stubs/server): the UserInfoBean answer.
package com.tortavo.stub.server;

/** The app's UserInfoBean; field names are the JSON names. */
final class UserInfo {
    String token;
    String userId;
    String headerImg;
    String nickName;
    String inviteCode;
    String mobile;
    String mobileToShow;
    String userRole;
    int status;
    boolean isRegister;

    /** A logged-in user with the session token. */
    static UserInfo of(User user, String token, String baseUrl) {
        UserInfo info = inviter(user, baseUrl);
        info.token = token;
        info.mobile = user.mobile;
        info.mobileToShow = mask(user.mobile);
        info.status = user.status;
        return info;
    }

    /** What anyone may see of an inviter: no token, no phone. */
    static UserInfo inviter(User user, String baseUrl) {
        UserInfo info = new UserInfo();
        info.userId = user.userId;
        info.headerImg = absolute(user.headerImg, baseUrl);
        info.nickName = user.nickName == null ? "" : user.nickName;
        info.inviteCode = user.inviteCode;
        info.userRole = user.userRole;
        info.isRegister = true;
        return info;
    }

    /** A session without an account yet: the token serves to bind a phone or to register. */
    static UserInfo unregistered(String token, String phone) {
        UserInfo info = new UserInfo();
        info.token = token;
        info.mobile = phone == null ? "" : phone;
        info.mobileToShow = mask(phone);
        info.nickName = "";
        info.isRegister = false;
        return info;
    }

    /** "/files/x.png" becomes a URL on this server; full URLs stay. */
    static String absolute(String url, String baseUrl) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        return url.startsWith("/") ? baseUrl + url : url;
    }

    static String mask(String phone) {
        if (phone == null) {
            return "";
        }
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }
}
