/*
 * Callback that receives the loaded course appraisals in one object.
 */
package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.AppRaiseBeans;

/**
 * Receives the course appraisals.
 */
public interface AppRaiseView {
    public void onQuerySuccess(AppRaiseBeans appRaiseBeans);
}
