package com.evviria.evviria.request;

import com.evviria.evviria.bean.QueryFamilyBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class FamilyRequest {
    /**
     * Returns nothing, so callers must handle the result through callBack.
     */
    public void fetchFamily(final d<QueryFamilyBeans> callBack, x body) {
        ApiClient.getInstance().getService().queryFamily(body).a(callBack);
    }
}
