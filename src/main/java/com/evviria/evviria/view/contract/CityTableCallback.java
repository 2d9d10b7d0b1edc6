package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.QueryNowCityBeans;

/**
 * Receives the city the user is in.
 */
public interface CityTableCallback {
    public void onNowCityLoaded(QueryNowCityBeans beans);
}
