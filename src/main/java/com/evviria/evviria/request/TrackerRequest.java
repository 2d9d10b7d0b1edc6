/*
 * Fetches logistics tracking via getTracker asynchronously and delivers the MyTrackerBeans reply
 * or the failure to the callback.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.MyTrackerBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class TrackerRequest {
    //物流接口
    public void fetchTracker(final Callback<MyTrackerBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().getTracker(body).enqueue(callBack);
    }
}
