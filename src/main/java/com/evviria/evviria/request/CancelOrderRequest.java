/*
 * Sends the cancel-order body through cancelOrder and reports the MyCancelOrderBeans reply or
 * failure to the callback.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.MyCancelOrderBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class CancelOrderRequest {
    //取消订单
    public void fetchCancelOrder(final Callback<MyCancelOrderBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().cancelOrder(body).enqueue(callBack);
    }
}
