package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.TestEntity;

/**
 * Receives a member's test, or an error text.
 */
public interface TestView {
    public void onGetTestSuccess(TestEntity entity);
    public void showToast(String text);
}
