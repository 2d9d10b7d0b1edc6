/*
 * Enqueues the getAppRaise call with the given body and delivers the AppRaiseBeans reply or
 * failure to the callback.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.AppRaiseBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class AppRaiseRequest {
    public void fetchAppRaise(final Callback<AppRaiseBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().getAppRaise(body).enqueue(callBack);
    }
}
