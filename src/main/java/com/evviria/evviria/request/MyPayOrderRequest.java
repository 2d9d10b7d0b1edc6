/*
 * Requests a payment order via getPayOrder asynchronously; MyCenterRequest's method of the same
 * name uses createPayOrder instead.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.MyPayOrderBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class MyPayOrderRequest {
    //生成支付订单
    public void fetchMyPayOrder(final Callback<MyPayOrderBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().getPayOrder(body).enqueue(callBack);
    }
}
