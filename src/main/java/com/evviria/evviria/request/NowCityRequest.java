/*
 * Queries the current city asynchronously through queryNowCity; the QueryNowCityBeans reply or
 * failure is delivered to the callback.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.QueryNowCityBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class NowCityRequest {
    //查询地址
    public void fetchNowCity(final Callback<QueryNowCityBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().queryNowCity(body).enqueue(callBack);
    }

}
