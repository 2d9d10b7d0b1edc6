package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.QueryCityTableBeans;

/**
 * Receives the table of cities.
 */
public interface CityTableView {
    public void onCityTableLoaded(QueryCityTableBeans beans);
    public void onError(String msg);
}
