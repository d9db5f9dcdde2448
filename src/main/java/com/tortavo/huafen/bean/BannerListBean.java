/*
 * Serializable holder for a list of BannerBean items and a pic string.
 */
package com.tortavo.huafen.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BannerListBean implements Serializable {
    private List<BannerBean> list;
    private String pic;

    public List<BannerBean> getList() {
        // A null list yields a new empty ArrayList each call, so anything added to that result is
        // not kept in the bean.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<BannerBean> list) {
        this.list = list;
    }

    public String getPic() {
        return pic == null ? "" : pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean hasData() {
        return list != null && list.size() > 0;
    }
}
