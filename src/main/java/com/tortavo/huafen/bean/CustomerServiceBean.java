/*
 * Holds three customer service strings. Only getCompanyWx returns an empty string in place of
 * null; getOperatorWx and getServiceTime return the raw field, which may be null.
 */
package com.tortavo.huafen.bean;

public class CustomerServiceBean {
    private String companyWx;
    private String operatorWx;
    private String serviceTime;

    public String getCompanyWx() {
        return companyWx == null ? "" : companyWx;
    }

    public void setCompanyWx(String companyWx) {
        this.companyWx = companyWx;
    }

    public String getOperatorWx() {
        return operatorWx;
    }

    public void setOperatorWx(String operatorWx) {
        this.operatorWx = operatorWx;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }
}
