/*
 * Fetches knowledge-encyclopedia entries through getSmallKnown asynchronously, passing the
 * MySmallKnownBeans reply or the failure to the callback.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.MySmallKnownBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class SmallKnownRequest {

    //知识小百科
    public void fetchSmallKnown(final Callback<MySmallKnownBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().getSmallKnown(body).enqueue(callBack);
    }
}
