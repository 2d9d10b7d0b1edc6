package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.JoinMyCollectBeans;

/**
 * Receives the result of adding an item to the collection.
 */
public interface ApiCallback {
    public void onCollectResult(JoinMyCollectBeans beans);
}
