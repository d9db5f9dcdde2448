package com.tortavo.huafen.bean;

import java.io.Serializable;

/**
 * HsAppEvent 列表中的一项（目前没有地方读取其字段）
 */
public class HsAppItemBean implements Serializable {
}
