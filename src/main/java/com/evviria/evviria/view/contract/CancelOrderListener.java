package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.MyCancelOrderBeans;

/**
 * Receives the result of cancelling an order.
 */
public interface CancelOrderListener {
    public void onCancelOrderResult(MyCancelOrderBeans beans);
}
