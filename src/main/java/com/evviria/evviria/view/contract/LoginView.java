package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.UserEntity;

/**
 * Receives the signed-in user, or a message when login fails.
 */
public interface LoginView {
    public void onLoginResult(UserEntity info);
    public void showToast(String errorMsg);
}
