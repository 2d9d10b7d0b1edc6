/*
 * Single callback that receives the beans returned after an indent is created.
 */
package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.MyCreateIndentBeans;

public interface CreateIndentCallback {
    public void onIndentCreated(MyCreateIndentBeans b);
}
