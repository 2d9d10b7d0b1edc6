/*
 * Fetches hot-search data asynchronously through queryHotSearch and passes the QueryHotSearchBeans
 * reply or the failure to the callback.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.QueryHotSearchBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class HotSearchRequest {

    public void fetchHotSearch(final Callback<QueryHotSearchBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().queryHotSearch(body).enqueue(callBack);
    }

}
