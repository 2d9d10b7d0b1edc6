package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.QueryCustomerBeans;

/**
 * Receives the customer record, which carries the balance.
 */
public interface BalanceView {
    public void onCustomerLoaded(QueryCustomerBeans queryCustomerBeans);
}
