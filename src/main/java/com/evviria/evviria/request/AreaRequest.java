package com.evviria.evviria.request;

import com.evviria.evviria.bean.AreaEntity;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class AreaRequest {
    /**
     * 3:用于查询地区
     */
    public void fetchArea(final d<AreaEntity> callBack, x body) {
        // body passes through unchanged, and AreaRequest keeps no state between calls.
        ApiClient.getInstance().getService().getArea(body).a(callBack);
    }
}
