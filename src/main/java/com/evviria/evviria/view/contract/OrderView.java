package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.MyOrderEntity;

/**
 * Receives the user's orders, or an error text.
 */
public interface OrderView {
    public void showOrders(MyOrderEntity myOrder);
    public void showError(String errorString);
}
