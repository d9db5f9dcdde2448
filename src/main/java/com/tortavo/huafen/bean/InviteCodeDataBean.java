package com.tortavo.huafen.bean;

import java.io.Serializable;

/**
 * 扫码获取的邀请码信息（目前只判断是否为空）
 */
public class InviteCodeDataBean implements Serializable {
}
