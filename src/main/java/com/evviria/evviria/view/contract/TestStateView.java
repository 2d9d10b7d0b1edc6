package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.QueryTestStateBeans;

/**
 * Receives the state of a member's test.
 */
public interface TestStateView {
    public void onTestState(QueryTestStateBeans beans);
}
