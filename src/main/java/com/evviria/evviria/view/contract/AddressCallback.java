/*
 * Callback for address work: it delivers an address entity, a reset result split into success and
 * failure methods, or an error string.
 */
package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.AddressEntity;
import com.evviria.evviria.bean.ResetEntity;

public interface AddressCallback {
    public void onAddress(AddressEntity addressEntity);
    public void onResetSuccess(ResetEntity resetEntity);
    public void onResetFailure(ResetEntity resetEntity);
    public void onAddressError(String error);
}
