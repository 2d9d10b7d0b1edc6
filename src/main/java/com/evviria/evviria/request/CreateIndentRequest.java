/*
 * Creates an order asynchronously via createIndent; the caller gets the MyCreateIndentBeans reply,
 * or the failure, in the callback.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.MyCreateIndentBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class CreateIndentRequest {
    //生成订单
    public void fetchCreateIndent(final Callback<MyCreateIndentBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().createIndent(body).enqueue(callBack);
    }
}
