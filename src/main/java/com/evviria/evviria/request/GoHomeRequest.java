package com.evviria.evviria.request;

import com.evviria.evviria.bean.MyGoHomeBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class GoHomeRequest {
    //回到首页接口
    public void fetchGoHome(final d<MyGoHomeBeans> callBack, x body) {
        // Calls goHome, not queryHome. HomeRequest.fetchHome is the separate home query.
        ApiClient.getInstance().getService().goHome(body).a(callBack);
    }
}
