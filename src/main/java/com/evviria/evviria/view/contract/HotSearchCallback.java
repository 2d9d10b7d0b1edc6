/*
 * Receives the QueryHotSearchBeans result through its single onHotSearch callback.
 */
package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.QueryHotSearchBeans;

public interface HotSearchCallback {
    public void onHotSearch(QueryHotSearchBeans b);
}
