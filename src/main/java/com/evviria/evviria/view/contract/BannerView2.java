package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.MyBannerPicBeans;

/**
 * Receives the home banner pictures loaded by BannerPresenter.
 */
public interface BannerView2 {
    public void onBannerPic(MyBannerPicBeans myBannerPicBeans);
}
