/*
 * Declares a single pay action that payment implementations such as WXPay carry out.
 */
package com.tortavo.huafen.common.pay;

public interface IPay {
    public void pay();
}
