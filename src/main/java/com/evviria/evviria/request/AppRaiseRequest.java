package com.evviria.evviria.request;

import com.evviria.evviria.bean.AppRaiseBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class AppRaiseRequest {
    /**
     * Returns nothing, so callBack is the caller's only route to the outcome.
     */
    public void fetchAppRaise(final d<AppRaiseBeans> callBack, x body) {
        ApiClient.getInstance().getService().getAppRaise(body).a(callBack);
    }
}
