/*
 * Enqueues the queryFamily call with the given body; the QueryFamilyBeans reply or failure reaches
 * the callback later.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.QueryFamilyBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class FamilyRequest {
    public void fetchFamily(final Callback<QueryFamilyBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().queryFamily(body).enqueue(callBack);
    }
}
