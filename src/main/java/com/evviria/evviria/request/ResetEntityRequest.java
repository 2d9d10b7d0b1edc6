/*
 * Sends the body through commitReset asynchronously and reports the ResetEntity reply or failure
 * to the callback.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class ResetEntityRequest {

    public void fetchReset(final Callback<ResetEntity> callBack, RequestBody body) {
        ApiClient.getInstance().getService().commitReset(body).enqueue(callBack);
    }

}
