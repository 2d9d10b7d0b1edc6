package com.evviria.evviria.request;

import com.evviria.evviria.bean.MyOrderDetailsBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class OrderDetailsRequest {
    /**
     * Holds no state and fetches the service from ApiClient on each call rather than storing it.
     */
    public void fetchOrderDetails(final d<MyOrderDetailsBeans> callBack, x body) {
        ApiClient.getInstance().getService().getOrderDetails(body).a(callBack);
    }
}
