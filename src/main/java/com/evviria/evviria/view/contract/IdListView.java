/*
 * Callback that receives the try-listen lessons; it has no error method.
 */
package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.TryToListenBeans;

/**
 * Receives the try-listen lessons.
 */
public interface IdListView {
    public void onTryToListen(TryToListenBeans tryToListenBeans);
}
