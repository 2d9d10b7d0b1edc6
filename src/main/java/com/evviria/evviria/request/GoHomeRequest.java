/*
 * Enqueues the goHome call and delivers the MyGoHomeBeans reply or failure to the caller's
 * callback.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.MyGoHomeBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class GoHomeRequest {
    //回到首页接口
    public void fetchGoHome(final Callback<MyGoHomeBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().goHome(body).enqueue(callBack);
    }
}
