/*
 * Queries the city table asynchronously via queryCityTable; the QueryCityTableBeans reply or any
 * failure is delivered to the callback.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.QueryCityTableBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class CityTableRequest {
    //查询地址接口
    public void fetchCityTable(final Callback<QueryCityTableBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().queryCityTable(body).enqueue(callBack);
    }
}
