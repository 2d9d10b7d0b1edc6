/*
 * Adds an item to the user's collection asynchronously via joinMyCollect; the JoinMyCollectBeans
 * reply or failure goes to the callback.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.JoinMyCollectBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class JoinCollectRequest {
    //加入我的收藏
    public void fetchJoinCollect(final Callback<JoinMyCollectBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().joinMyCollect(body).enqueue(callBack);
    }
}
