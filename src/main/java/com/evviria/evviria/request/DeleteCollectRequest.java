/*
 * Removes an item from the user's collection asynchronously via deleteCollect, handing the
 * DeleterCollectBeans reply or the failure to the callback.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.DeleterCollectBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class DeleteCollectRequest {
    //删除我的收藏
    public void fetchDeleteCollect(final Callback<DeleterCollectBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().deleteCollect(body).enqueue(callBack);
    }
}
