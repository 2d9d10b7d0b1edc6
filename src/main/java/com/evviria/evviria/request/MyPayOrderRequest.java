package com.evviria.evviria.request;

import com.evviria.evviria.bean.MyPayOrderBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class MyPayOrderRequest {
    //生成支付订单
    public void fetchMyPayOrder(final d<MyPayOrderBeans> callBack, x body) {
        // Uses getPayOrder. MyCenterRequest.fetchMyPayOrder has the same name and bean type but
        // uses createPayOrder instead.
        ApiClient.getInstance().getService().getPayOrder(body).a(callBack);
    }
}
