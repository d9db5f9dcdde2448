/*
 * Wraps a list of money records. When no list was set, getContent returns a new empty list on each
 * call, so adding to that result stores nothing in the bean.
 */
package com.tortavo.huafen.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MoneyRecordListBean implements Serializable {

    private List<MoneyRecordBean> content;

    public List<MoneyRecordBean> getContent() {
        return content == null ? new ArrayList<>() : content;
    }

    public void setContent(List<MoneyRecordBean> content) {
        this.content = content;
    }
}
