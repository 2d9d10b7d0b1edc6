package com.evviria.evviria.request;

import com.evviria.evviria.bean.QueryTestStateBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class TestStateRequest {
    //测试状态
    public void fetchTestState(final d<QueryTestStateBeans> callBack, x body) {
        // Uses queryTestState. MyCenterRequest.fetchPasswordFirst uses checkTestState and returns
        // QueryPasswordBeans instead.
        ApiClient.getInstance().getService().queryTestState(body).a(callBack);
    }
}
