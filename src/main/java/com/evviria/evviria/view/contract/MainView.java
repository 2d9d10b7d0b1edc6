package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.MyUpdateVersionsBeans;
import com.evviria.evviria.bean.QueryCustomerBeans;

/**
 * Receives the version check and the customer record for the main screen.
 */
public interface MainView {
    public void onVersionChecked(MyUpdateVersionsBeans myUpdateVersionsBeans);
    public void onCustomerQueried(QueryCustomerBeans queryCustomerBeans);
}
