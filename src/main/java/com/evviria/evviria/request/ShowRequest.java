/*
 * Enqueues getShow with the body and hands the MyShowBeans reply or failure to the callback.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.MyShowBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class ShowRequest {
    public void fetchShow(final Callback<MyShowBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().getShow(body).enqueue(callBack);
    }
}
