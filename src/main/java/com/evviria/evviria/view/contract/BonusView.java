package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.BonusEntity;
import com.evviria.evviria.bean.CallServiceEntity;

/**
 * Receives bonus lists and exchange results, the service phone, and error messages.
 */
public interface BonusView {
    public void showBonusList(BonusEntity value);
    public void showCallService(CallServiceEntity value);
    public void showMessage(String msg);
    public void showError(String msg);
}
