/*
 * Fetches order details asynchronously through getOrderDetails; the callback receives the
 * MyOrderDetailsBeans reply or the failure.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.MyOrderDetailsBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class OrderDetailsRequest {
    public void fetchOrderDetails(final Callback<MyOrderDetailsBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().getOrderDetails(body).enqueue(callBack);
    }
}
