/*
 * Queries levels asynchronously through getFlower; the method returns immediately, and the
 * FlowerEntity reply comes back through the callback.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.FlowerEntity;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class FlowerRequest {

    /**
     * 4:用于查询等级
     */
    public void fetchFlower(final Callback<FlowerEntity> callBack, RequestBody body) {
        ApiClient.getInstance().getService().getFlower(body).enqueue(callBack);
    }
}
