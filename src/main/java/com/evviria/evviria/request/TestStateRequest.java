/*
 * Queries test state via queryTestState, parsed as QueryTestStateBeans;
 * MyCenterRequest.fetchPasswordFirst reaches checkTestState instead.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.QueryTestStateBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class TestStateRequest {
    //测试状态
    public void fetchTestState(final Callback<QueryTestStateBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().queryTestState(body).enqueue(callBack);
    }
}
