package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.MyGoHomeBeans;

/**
 * Receives the goods of a course taught at home.
 */
public interface GoHomeView {
    public void onGoodsLoaded(MyGoHomeBeans goHome);
}
