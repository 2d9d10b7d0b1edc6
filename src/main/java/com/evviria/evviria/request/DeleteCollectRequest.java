package com.evviria.evviria.request;

import com.evviria.evviria.bean.DeleterCollectBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class DeleteCollectRequest {
    //删除我的收藏
    public void fetchDeleteCollect(final d<DeleterCollectBeans> callBack, x body) {
        // Counterpart of JoinCollectRequest, which adds through joinMyCollect; this one removes
        // via deleteCollect.
        ApiClient.getInstance().getService().deleteCollect(body).a(callBack);
    }
}
