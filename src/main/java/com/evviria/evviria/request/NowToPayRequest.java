package com.evviria.evviria.request;

import com.evviria.evviria.bean.MyNowToPayBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class NowToPayRequest {
    //立即支付接口
    public void fetchNowToPay(final d<MyNowToPayBeans> callBack, x body) {
        // Calls nowToPay, which is distinct from the pay-order calls in MyPayOrderRequest.
        ApiClient.getInstance().getService().nowToPay(body).a(callBack);
    }
}
