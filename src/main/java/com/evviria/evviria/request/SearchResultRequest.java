package com.evviria.evviria.request;

import com.evviria.evviria.bean.QuerySearchResultBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class SearchResultRequest {
    public void fetchSearchResult(final d<QuerySearchResultBeans> callBack, x body) {
        // Results come only through callBack. HotSearchRequest handles the separate queryHotSearch
        // call.
        ApiClient.getInstance().getService().querySearchResult(body).a(callBack);
    }
}
