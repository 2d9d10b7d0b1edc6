package com.evviria.evviria.request;

import com.evviria.evviria.bean.TryToListenBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class TryToListenRequest {
    //试听接口
    public void fetchTryToListen(final d<TryToListenBeans> callBack, x body) {
        // Returns nothing, so tryToListen's outcome reaches the caller only via callBack.
        ApiClient.getInstance().getService().tryToListen(body).a(callBack);
    }

}
