/*
 * Describes a JavaScript call into Android code: the function name, its parameters as one string,
 * and a callback name. Each getter returns an empty string for null, so callers can compare names
 * without null checks.
 */
package com.tortavo.huafen.bean;

/**
 * js  调用Android方法 json
 */

public class JsJsonBean {
    private String funcName;
    private String params;
    private String callBack;

    public String getFuncName() {
        return funcName == null ? "" : funcName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public String getParams() {
        return params == null ? "" : params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getCallBack() {
        return callBack == null ? "" : callBack;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

}
