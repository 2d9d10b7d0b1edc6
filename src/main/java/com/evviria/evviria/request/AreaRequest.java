/*
 * Queries areas asynchronously: the body goes to getArea, and the AreaEntity reply or failure goes
 * to the callback.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.AreaEntity;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class AreaRequest {
    /**
     * 3:用于查询地区
     */
    public void fetchArea(final Callback<AreaEntity> callBack, RequestBody body) {
        ApiClient.getInstance().getService().getArea(body).enqueue(callBack);
    }
}
