package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.MyPayOrderBeans;

/**
 * Receives the recharge order, or a message when it cannot be made.
 */
public interface ChargeView {
    public void handleChargeOrder(MyPayOrderBeans beans);
    public void showToast(String msg);
}
