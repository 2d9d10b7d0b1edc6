/*
 * Callback that receives the order list; it has no error method.
 */
package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.MyOrderListBeans;

/**
 * Receives the order list.
 */
public interface OrderListView {
    public void onOrderListLoaded(MyOrderListBeans orderList);
}
