package com.evviria.evviria.view.contract;

/**
 * Told by a list adapter which row was deleted.
 */
public interface CartChangeListener {
    public void removeItem(int position);
}
