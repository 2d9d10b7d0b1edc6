package com.evviria.evviria.view.contract;

/**
 * Told by the store adapters which store was chosen.
 */
public interface StoreClickListener {
    public void onStoreClick(int numberId);
}
