package com.tortavo.huafen.bean;

import java.io.Serializable;

/**
 * 分类列表中的一项（目前没有地方读取其字段）
 */
public class IndexTypeBean implements Serializable {
}
