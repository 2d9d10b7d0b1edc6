/*
 * Fetches search results asynchronously through querySearchResult, passing the
 * QuerySearchResultBeans reply or the failure to the callback.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.QuerySearchResultBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class SearchResultRequest {
    public void fetchSearchResult(final Callback<QuerySearchResultBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().querySearchResult(body).enqueue(callBack);
    }
}
