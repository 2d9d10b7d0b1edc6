package com.evviria.evviria.request;

import com.evviria.evviria.bean.FlowerEntity;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class FlowerRequest {

    /**
     * 4:用于查询等级
     */
    public void fetchFlower(final d<FlowerEntity> callBack, x body) {
        // Returns nothing, so getFlower's outcome reaches the caller only through callBack.
        ApiClient.getInstance().getService().getFlower(body).a(callBack);
    }
}
