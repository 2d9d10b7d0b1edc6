/*
 * Callback that receives the small-knowledge articles; it has no error method.
 */
package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.MySmallKnownBeans;

/**
 * Receives the small-knowledge articles.
 */
public interface KnownView {
    public void showSmallKnown(MySmallKnownBeans mySmallKnownBeans);
}
