package com.tortavo.huafen.bean;

import java.io.Serializable;

/**
 * 提现银行卡（目前没有地方读取其字段）
 */
public class WithdrawalCardBean implements Serializable {
}
