// Stand-in for the Alipay SDK's AuthTask (account authorisation, a sign-in service). Setting: SharedPreferences file "alipay_stub", key "account" = the Alipay account that authorises; empty or absent = the user cancels (resultStatus 6001). Authorised: resultStatus 9000, result "success=true&result_code=200&app_id=..&auth_code=ap-<Base64(account)>&scope=..&user_id=2088..&target_id=..", auth_code being one the stand-in server maps back to the account.
package com.alipay.sdk.app;

import android.app.Activity;
import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public static final String PREFS = "alipay_stub";
    public static final String KEY_ACCOUNT = "account";

    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /** Answers at once (call it off the main thread, as with the real SDK). */
    public synchronized Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> in = parse(authInfo);
        Map<String, String> out = new HashMap<>();
        String appId = in.get("app_id");
        if (appId == null || appId.isEmpty() || in.get("pid") == null || in.get("pid").isEmpty()) {
            out.put("resultStatus", "4000");
            out.put("memo", "authInfo lacks app_id or pid");
            out.put("result", "");
            return out;
        }
        String account = activity.getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ACCOUNT, "");
        account = account == null ? "" : account.trim();
        if (account.isEmpty()) {
            out.put("resultStatus", "6001");
            out.put("memo", "user cancelled");
            out.put("result", "");
            return out;
        }
        byte[] bytes = account.getBytes(StandardCharsets.UTF_8);
        String authCode = "ap-" + Base64.getEncoder().encodeToString(bytes);
        // Alipay user ids are 16 digits starting 2088; this one is derived from the account name.
        long h = 1125899906842597L;
        for (byte b : bytes) h = 31 * h + b;
        String userId = "2088" + String.format(java.util.Locale.ROOT, "%012d", Math.floorMod(h, 1_000_000_000_000L));
        out.put("resultStatus", "9000");
        out.put("memo", "");
        out.put("result", "success=true&result_code=200&app_id=" + appId + "&auth_code=" + authCode
                + "&scope=" + in.getOrDefault("scope", "") + "&user_id=" + userId
                + "&target_id=" + in.getOrDefault("target_id", ""));
        return out;
    }

    private static Map<String, String> parse(String info) {
        Map<String, String> m = new HashMap<>();
        if (info == null) return m;
        for (String pair : info.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) m.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return m;
    }
}
