package com.evviria.evviria.request;

import com.evviria.evviria.bean.QueryHotSearchBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class HotSearchRequest {

    /**
     * Returns nothing, so the result of queryHotSearch reaches callers only via callBack.
     */
    public void fetchHotSearch(final d<QueryHotSearchBeans> callBack, x body) {
        ApiClient.getInstance().getService().queryHotSearch(body).a(callBack);
    }

}
