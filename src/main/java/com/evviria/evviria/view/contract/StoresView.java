/*
 * One-method callback that hands its implementer the loaded stores bean.
 */
package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.StoresMessageBeans;

/**
 * Receives the stores.
 */
public interface StoresView {
    public void onStoresLoaded(StoresMessageBeans beans);
}
