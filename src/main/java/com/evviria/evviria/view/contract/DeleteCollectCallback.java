/*
 * Single callback that receives the result beans of a collect deletion.
 */
package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.DeleterCollectBeans;

public interface DeleteCollectCallback {
    public void onCollectDeleted(DeleterCollectBeans b);
}
