package com.evviria.evviria.request;

import com.evviria.evviria.bean.StoresMessageBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class StoresMessageRequest {
    //查询店铺资料接口
    public void fetchStoresMessage(final d<StoresMessageBeans> callBack, x body) {
        // Holds no state: every call asks ApiClient.getInstance() for the service afresh.
        ApiClient.getInstance().getService().getStoresMessage(body).a(callBack);
    }
}
