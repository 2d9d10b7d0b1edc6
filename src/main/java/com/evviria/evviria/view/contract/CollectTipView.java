package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.MyCollectionEntity;

/**
 * Receives the user's collection, or an error text.
 */
public interface CollectTipView {
    public void showCollection(MyCollectionEntity entity);
    public void showError(String message);
}
