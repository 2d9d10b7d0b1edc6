package com.evviria.evviria.request;

import com.evviria.evviria.bean.MyGoShoppingCarBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class ShoppingCarRequest {
    //我的购物车接口
    public void fetchShoppingCar(final d<MyGoShoppingCarBeans> callBack, x body) {
        // Reads via getShoppingCar. Adding and deleting go through JoinShoppingCarRequest and
        // DeleteCarRequest.
        ApiClient.getInstance().getService().getShoppingCar(body).a(callBack);
    }
}
