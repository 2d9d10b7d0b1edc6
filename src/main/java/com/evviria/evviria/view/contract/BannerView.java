package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.MyBannerPicBeans;

/**
 * Receives the home banner pictures.
 */
public interface BannerView {
    public void onBannerPic(MyBannerPicBeans myBannerPicBeans);
}
