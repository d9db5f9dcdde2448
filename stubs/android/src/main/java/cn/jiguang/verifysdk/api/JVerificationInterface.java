// Stand-in for the JiGuang JVerification SDK (one-tap sign-in with the SIM's number). Setting: SharedPreferences file "jverification_stub", key "sim_phone" = the SIM's phone number (11 digits starting with 1); empty or absent = no usable SIM, so verification is unavailable. Login token = "jv-" + Base64(number), which the stand-in server maps back. Listeners are answered on the main looper.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class JVerificationInterface {
    public static final String PREFS = "jverification_stub";
    public static final String KEY_SIM_PHONE = "sim_phone";

    private static int authSeq;
    private static int dismissedUpTo;
    private static JVerifyUIConfig uiConfig;

    private JVerificationInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    /** Answers 8000 (init done) on the main looper. */
    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        if (callback != null) main().post(() -> callback.onResult(8000, "init success"));
    }

    /** True only when the setting names a valid SIM number. */
    public static boolean checkVerifyEnable(Context context) {
        return simPhone(context) != null;
    }

    /** Kept for the auth page; the stand-in shows none. */
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    /** 7000 with the masked number when a SIM number is set, else 7001. */
    public static void preLogin(Context context, int timeout, RequestCallback<String> callback) {
        final String phone = simPhone(context);
        main().post(() -> {
            if (phone == null) {
                callback.onResult(7001, "preLogin failed: no SIM number");
            } else {
                callback.onResult(7000, phone.substring(0, 3) + "****" + phone.substring(7));
            }
        });
    }

    /**
     * 6000 with token "jv-" + Base64(number) when a SIM number is set, 6001 when not, 6002 when
     * dismissLoginAuthActivity was called before the answer.
     */
    public static void loginAuth(Context context, VerifyListener listener) {
        final String phone = simPhone(context);
        final int seq = ++authSeq;
        main().post(() -> {
            if (dismissedUpTo >= seq) {
                listener.onResult(6002, "login cancelled", operatorOf(phone));
            } else if (phone == null) {
                listener.onResult(6001, "fetch loginToken failed: no SIM number", "");
            } else {
                String token = "jv-" + Base64.getEncoder()
                        .encodeToString(phone.getBytes(StandardCharsets.UTF_8));
                listener.onResult(6000, token, operatorOf(phone));
            }
        });
    }

    /** Cancels every loginAuth not answered yet: they answer 6002. */
    public static void dismissLoginAuthActivity() {
        dismissedUpTo = authSeq;
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    private static String simPhone(Context context) {
        String phone = context.getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_SIM_PHONE, "");
        phone = phone == null ? "" : phone.trim();
        return phone.matches("1\\d{10}") ? phone : null;
    }

    /** Carrier from the number's 3-digit prefix (CM China Mobile, CU China Unicom, CT China Telecom). */
    private static String operatorOf(String phone) {
        if (phone == null) return "";
        String p = phone.substring(0, 3);
        if ("134 135 136 137 138 139 147 150 151 152 157 158 159 172 178 182 183 184 187 188 195 197 198".contains(p)) return "CM";
        if ("130 131 132 145 155 156 166 167 171 175 176 185 186 196".contains(p)) return "CU";
        if ("133 149 153 162 173 174 177 180 181 189 190 191 193 199".contains(p)) return "CT";
        return "";
    }
}
