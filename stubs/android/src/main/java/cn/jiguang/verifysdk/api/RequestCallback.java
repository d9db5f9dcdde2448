// Stand-in for the JiGuang JVerification SDK (one-tap sign-in service): its result callback.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T content);
}
