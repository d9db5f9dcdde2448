package com.tortavo.huafen.bean;

import java.io.Serializable;

/**
 * 粉丝列表中的一项（FansContract.BaseListView 使用，目前没有实现）
 */
public class FansBean implements Serializable {
}
