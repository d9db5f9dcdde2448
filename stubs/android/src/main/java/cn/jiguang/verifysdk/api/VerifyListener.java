// Stand-in for the JiGuang JVerification SDK (one-tap sign-in service): the loginAuth listener.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    /** content is the login token when code is 6000, otherwise a message; operator is CM/CU/CT. */
    void onResult(int code, String content, String operator);
}
