package com.evviria.evviria.request;

import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class ResetEntityRequest {

    /**
     * Calls commitReset, not the reset used by ResetRequest.
     */
    public void fetchReset(final d<ResetEntity> callBack, x body) {
        ApiClient.getInstance().getService().commitReset(body).a(callBack);
    }

}
