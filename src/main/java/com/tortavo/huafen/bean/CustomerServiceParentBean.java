/*
 * Wraps one CustomerServiceBean under customerSvc; the getter returns null when it was never set.
 */
package com.tortavo.huafen.bean;

public class CustomerServiceParentBean {
    private CustomerServiceBean customerSvc;

    public CustomerServiceBean getCustomerSvc() {
        return customerSvc;
    }

    public void setCustomerSvc(CustomerServiceBean customerSvc) {
        this.customerSvc = customerSvc;
    }
}
