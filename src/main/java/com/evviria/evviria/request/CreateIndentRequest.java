package com.evviria.evviria.request;

import com.evviria.evviria.bean.MyCreateIndentBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class CreateIndentRequest {
    //生成订单
    public void fetchCreateIndent(final d<MyCreateIndentBeans> callBack, x body) {
        // Creates the order only. Payment uses the separate nowToPay and pay-order calls.
        ApiClient.getInstance().getService().createIndent(body).a(callBack);
    }
}
