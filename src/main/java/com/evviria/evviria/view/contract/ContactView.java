package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.CallServiceEntity;

/**
 * Receives the service phone, or an error text.
 */
public interface ContactView {
    public void onCallServiceSuccess(CallServiceEntity entity);
    public void onCallServiceError(String errorMsg);
}
