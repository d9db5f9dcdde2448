/*
 * Serializable page of fans: the current page number, total record and page counts, a count of new
 * fans with orders this month, and the FansItemBean list for the page. All getters return fields
 * unchanged.
 */
package com.tortavo.huafen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的粉丝
 */
public class FansListBean implements Serializable {
    private int number; //当前页
    private int total_elements;//总记录数
    private int has_order_fans_num;//本月新增有订单粉丝数
    private int total_pages;//总页数
    private List<FansItemBean> content;//粉丝列表
    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getTotal_elements() {
        return total_elements;
    }

    public void setTotal_elements(int total_elements) {
        this.total_elements = total_elements;
    }

    public int getHas_order_fans_num() {
        return has_order_fans_num;
    }

    public void setHas_order_fans_num(int has_order_fans_num) {
        this.has_order_fans_num = has_order_fans_num;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    /**
     * May return null; unlike BannerListBean.getList there is no empty-list fallback.
     */
    public List<FansItemBean> getContent() {
        return content;
    }

    public void setContent(List<FansItemBean> content) {
        this.content = content;
    }
}
