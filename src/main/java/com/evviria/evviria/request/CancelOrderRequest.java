package com.evviria.evviria.request;

import com.evviria.evviria.bean.MyCancelOrderBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class CancelOrderRequest {
    //取消订单
    public void fetchCancelOrder(final d<MyCancelOrderBeans> callBack, x body) {
        // body is not checked here, so cancelOrder receives it exactly as given.
        ApiClient.getInstance().getService().cancelOrder(body).a(callBack);
    }
}
