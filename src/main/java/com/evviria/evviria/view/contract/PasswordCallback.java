/*
 * Callback that receives the pay-password state; it has no error method.
 */
package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.QueryPasswordBeans;

/**
 * Receives the pay-password state.
 */
public interface PasswordCallback {
    public void onPasswordQueried(QueryPasswordBeans beans);
}
