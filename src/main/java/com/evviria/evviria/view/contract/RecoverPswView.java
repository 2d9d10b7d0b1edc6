/*
 * Callbacks for password recovery: the verification code request, the user result, the reset
 * status and the pay-password reset, plus showMessage for any text to display.
 */
package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.QueryPasswordBeans;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.bean.UserEntity;
import com.evviria.evviria.bean.VerifyEntity;

/**
 * Receives the steps of recovering a password, or a message.
 */
public interface RecoverPswView {
    public void onVerifyResult(VerifyEntity getVerifyCode);
    public void onUserResult(UserEntity resetUser);
    public void onResetStatus(ResetEntity resetStatus);
    public void onResetPwdSuccess(QueryPasswordBeans resetSuccess);
    public void showMessage(String status);
}
