/*
 * Single callback that receives the result beans of a car deletion.
 */
package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.MyDeleteCarBeans;

public interface DeleteCarCallback {
    public void onCarDeleted(MyDeleteCarBeans b);
}
