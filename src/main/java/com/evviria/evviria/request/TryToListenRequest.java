/*
 * Requests a trial lesson asynchronously via tryToListen; the TryToListenBeans reply or the
 * failure comes back through the callback.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.TryToListenBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class TryToListenRequest {
    //试听接口
    public void fetchTryToListen(final Callback<TryToListenBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().tryToListen(body).enqueue(callBack);
    }

}
