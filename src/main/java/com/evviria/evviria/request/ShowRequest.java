package com.evviria.evviria.request;

import com.evviria.evviria.bean.MyShowBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class ShowRequest {
    public void fetchShow(final d<MyShowBeans> callBack, x body) {
        // Returns nothing, so the caller gets the getShow outcome only through callBack.
        ApiClient.getInstance().getService().getShow(body).a(callBack);
    }
}
