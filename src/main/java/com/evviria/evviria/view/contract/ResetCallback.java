/*
 * Callback that delivers a reset entity or an error message string.
 */
package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.ResetEntity;

public interface ResetCallback {
    public void onReset(ResetEntity resetEntity);
    public void onResetError(String error);
}
