package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.MyQueryHomeBeans;

/**
 * Receives the home page data.
 */
public interface ActivityView {
    public void onQueryHome(MyQueryHomeBeans myQueryHomeBeans);
}
