package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.MyPayOrderBeans;

/**
 * Receives the payment order, or a message when it cannot be made.
 */
public interface PayOrderCallback {
    public void onPayOrderLoaded(MyPayOrderBeans beans);
    public void showMessage(String message);
}
