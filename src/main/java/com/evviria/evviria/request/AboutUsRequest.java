package com.evviria.evviria.request;

import com.evviria.evviria.bean.AboutUsEntity;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class AboutUsRequest {

    public void fetchAboutUs(final d<AboutUsEntity> callBack, x body) {
        // body is passed through unchanged, and this class keeps no state.
        ApiClient.getInstance().getService().getAboutUs(body).a(callBack);
    }
}
