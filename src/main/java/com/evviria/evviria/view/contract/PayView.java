package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.MyNowToPayBeans;

/**
 * Receives the "pay now" order.
 */
public interface PayView {
    public void onPayInfoLoaded(MyNowToPayBeans nowToPay);
}
