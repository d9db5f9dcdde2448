/*
 * Wraps the list of IndexTypeBean home-page categories; the getter may return null.
 */
package com.tortavo.huafen.bean;

import java.util.List;

/**
 * 首页行业分类解析
 */

public class IndexTypeParentBean {
    private List<IndexTypeBean> list;

    public List<IndexTypeBean> getList() {
        return list;
    }

    public void setList(List<IndexTypeBean> list) {
        this.list = list;
    }
}
