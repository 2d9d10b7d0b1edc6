/*
 * Declares the four callbacks a registration screen implements: the verify-code answer, the
 * registration answer, the protocol entity to display, and an error message string.
 */
package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.ProtocolEntity;
import com.evviria.evviria.bean.RegisterEntity;
import com.evviria.evviria.bean.VerifyEntity;

/**
 * Receives the verify code, the registration and the protocol.
 */
public interface RegisterView {
    public void onVerifyResult(VerifyEntity verifyResult);
    public void onRegisterResult(RegisterEntity regRetObj);
    public void showProtocol(ProtocolEntity protocolEntity);
    public void onError(String msg);
}
