package com.evviria.evviria.request;

import com.evviria.evviria.bean.MyOrderListBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class OrderListRequest {
    //我的订单接口
    public void fetchOrderList(final d<MyOrderListBeans> callBack, x body) {
        // Uses getOrderList. MyCenterRequest.fetchMyOrder calls getMyOrder instead.
        ApiClient.getInstance().getService().getOrderList(body).a(callBack);
    }
}
