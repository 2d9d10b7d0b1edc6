/*
 * Enqueues queryHome with the body; the caller's callback receives the parsed MyQueryHomeBeans
 * reply or the failure.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.MyQueryHomeBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class HomeRequest {
    public void fetchHome(final Callback<MyQueryHomeBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().queryHome(body).enqueue(callBack);
    }
}
