/*
 * Queries store information through getStoresMessage without blocking; the StoresMessageBeans
 * reply or any failure reaches the callback.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.StoresMessageBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class StoresMessageRequest {
    //查询店铺资料接口
    public void fetchStoresMessage(final Callback<StoresMessageBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().getStoresMessage(body).enqueue(callBack);
    }
}
