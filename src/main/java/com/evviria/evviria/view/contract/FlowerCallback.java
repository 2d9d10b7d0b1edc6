/*
 * Single callback that receives a flower entity; it has no error method.
 */
package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.FlowerEntity;

public interface FlowerCallback {
    public void onFlower(FlowerEntity flowerEntity);
}
