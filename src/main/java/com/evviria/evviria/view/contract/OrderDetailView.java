package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.MyOrderDetailsBeans;

/**
 * Receives the details of an order.
 */
public interface OrderDetailView {
    public void onOrderDetailsLoaded(MyOrderDetailsBeans beans);
}
