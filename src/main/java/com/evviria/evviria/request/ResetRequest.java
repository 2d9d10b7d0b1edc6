/*
 * Calls reset, unlike ResetEntityRequest, which uses commitReset; both reply with ResetEntity.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class ResetRequest {
    public void fetchReset(final Callback<ResetEntity> callBack, RequestBody body) {
        ApiClient.getInstance().getService().reset(body).enqueue(callBack);
    }
}
