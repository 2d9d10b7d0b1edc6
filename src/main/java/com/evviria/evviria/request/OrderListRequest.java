/*
 * Fetches the user's order list via getOrderList without blocking; the reply is parsed as
 * MyOrderListBeans and delivered to the callback.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.MyOrderListBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class OrderListRequest {
    //我的订单接口
    public void fetchOrderList(final Callback<MyOrderListBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().getOrderList(body).enqueue(callBack);
    }
}
