package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.MyCollectionEntity;

/**
 * Receives the collected tips, or an error text.
 */
public interface CollectTipsView {
    public void showCollection(MyCollectionEntity entity);
    public void showError(String message);
}
