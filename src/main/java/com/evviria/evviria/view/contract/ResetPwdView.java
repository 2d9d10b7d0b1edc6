package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.ResetEntity;

/**
 * Receives the result of resetting the password, or an error text.
 */
public interface ResetPwdView {
    public void onResetResult(ResetEntity resetEntity);
    public void onResetFailed(String msg);
}
