package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.QueryPasswordBeans;

/**
 * Receives the result of setting or resetting the pay password, or an error text.
 */
public interface PayPwdView {
    public void onPayPwdSuccess(QueryPasswordBeans queryPasswordBeans);
    public void onPayPwdResetSuccess(QueryPasswordBeans queryPasswordBeans);
    public void onPayPwdError(String message);
}
