package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.ResetEntity;

/**
 * Receives the result of saving a new address, or a message when the request fails.
 */
public interface AddressView {
    public void showResult(ResetEntity addressResult);
    public void showMessage(String message);
}
