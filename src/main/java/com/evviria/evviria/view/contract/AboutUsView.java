package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.AboutUsEntity;

/**
 * Receives the about-us text for the settings screen, or a message when it cannot be loaded.
 */
public interface AboutUsView {
    public void showAboutUs(AboutUsEntity aboutUsEntity);
    public void showMessage(String msg);
}
