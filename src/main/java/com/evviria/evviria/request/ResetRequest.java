package com.evviria.evviria.request;

import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class ResetRequest {
    public void fetchReset(final d<ResetEntity> callBack, x body) {
        // Calls reset. The other fetchReset methods use resetAccount, commitReset or
        // updatePassword.
        ApiClient.getInstance().getService().reset(body).a(callBack);
    }
}
