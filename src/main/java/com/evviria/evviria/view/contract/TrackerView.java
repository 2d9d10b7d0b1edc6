/*
 * One-method callback that passes a loaded MyTrackerBeans to its implementer.
 */
package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.MyTrackerBeans;

/**
 * Receives the balance records.
 */
public interface TrackerView {
    public void onTrackerLoaded(MyTrackerBeans myTrackerBeans);
}
