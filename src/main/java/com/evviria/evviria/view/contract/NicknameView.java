package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.ProfileEntity;

/**
 * Receives the saved profile, or a message when it cannot be saved.
 */
public interface NicknameView {
    public void onProfileResult(ProfileEntity profileEntity);
    public void showToast(String msg);
}
