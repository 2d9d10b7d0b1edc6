/*
 * Starts immediate payment via nowToPay without blocking; the MyNowToPayBeans reply or failure
 * arrives in the callback.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.MyNowToPayBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class NowToPayRequest {
    //立即支付接口
    public void fetchNowToPay(final Callback<MyNowToPayBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().nowToPay(body).enqueue(callBack);
    }
}
