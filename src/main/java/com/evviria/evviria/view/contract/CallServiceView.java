package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.CallServiceEntity;
import com.evviria.evviria.bean.QueryCustomerBeans;

/**
 * Receives the service phone and the customer record, or an error text.
 */
public interface CallServiceView {
    public void onCallService(CallServiceEntity callServiceEntity);
    public void onCustomerLoaded(QueryCustomerBeans queryCustomerBeans);
    public void onError(String errorMessage);
}
