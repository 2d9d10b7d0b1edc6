package com.evviria.evviria.request;

import com.evviria.evviria.bean.MySmallKnownBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class SmallKnownRequest {

    //知识小百科
    public void fetchSmallKnown(final d<MySmallKnownBeans> callBack, x body) {
        // body is passed to getSmallKnown unchanged, and no state is kept here.
        ApiClient.getInstance().getService().getSmallKnown(body).a(callBack);
    }
}
