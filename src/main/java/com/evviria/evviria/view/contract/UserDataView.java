package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.ProfileEntity;
import com.evviria.evviria.bean.QueryCustomerBeans;

/**
 * Receives the customer record and the saved profile or birthday.
 */
public interface UserDataView {
    public void onCustomerLoaded(QueryCustomerBeans bean);
    public void onProfileSaved(ProfileEntity bean);
    public void onBirthUpdated(ProfileEntity entity);
}
