package com.evviria.evviria.request;

import com.evviria.evviria.bean.MyQueryHomeBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class HomeRequest {
    /**
     * body is handed to queryHome as given, and nothing is checked here.
     */
    public void fetchHome(final d<MyQueryHomeBeans> callBack, x body) {
        ApiClient.getInstance().getService().queryHome(body).a(callBack);
    }
}
