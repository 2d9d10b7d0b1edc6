package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.QueryFamilyBeans;

/**
 * Receives the family members of the user.
 */
public interface NetworkView {
    public void onFamilyListLoaded(QueryFamilyBeans familyBeans);
}
