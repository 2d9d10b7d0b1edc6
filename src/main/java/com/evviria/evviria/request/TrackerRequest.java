package com.evviria.evviria.request;

import com.evviria.evviria.bean.MyTrackerBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class TrackerRequest {
    //物流接口
    public void fetchTracker(final d<MyTrackerBeans> callBack, x body) {
        // body is not validated here and is passed to getTracker as is.
        ApiClient.getInstance().getService().getTracker(body).a(callBack);
    }
}
