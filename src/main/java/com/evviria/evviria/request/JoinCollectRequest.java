package com.evviria.evviria.request;

import com.evviria.evviria.bean.JoinMyCollectBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class JoinCollectRequest {
    //加入我的收藏
    public void fetchJoinCollect(final d<JoinMyCollectBeans> callBack, x body) {
        // Adds via joinMyCollect. Removal is the separate deleteCollect call in
        // DeleteCollectRequest.
        ApiClient.getInstance().getService().joinMyCollect(body).a(callBack);
    }
}
