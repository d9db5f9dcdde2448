/*
 * Wraps a list of orders with a total count and an OrderTypeBean. When no list was set, getOrders
 * returns a new empty list on each call, while typeBean is returned as stored and may be null.
 */
package com.tortavo.huafen.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderListBean implements Serializable {

    private List<OrderBean> orders;
    /**
     * total is set on its own and is not derived from the size of orders, so the two can differ.
     */
    private int total;
    private OrderTypeBean typeBean;

    public List<OrderBean> getOrders() {
        return orders == null ? new ArrayList<>() : orders;
    }

    public void setOrders(List<OrderBean> orders) {
        this.orders = orders;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public OrderTypeBean getTypeBean() {
        return typeBean;
    }

    public void setTypeBean(OrderTypeBean typeBean) {
        this.typeBean = typeBean;
    }
}
