package com.evviria.evviria.request;

import com.evviria.evviria.bean.JoinShoppingCar;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class JoinShoppingCarRequest {
    //加入购物车
    public void fetchJoinShoppingCar(final d<JoinShoppingCar> callBack, x body) {
        // Adds via joinShoppingCar. Reading and deleting use ShoppingCarRequest and
        // DeleteCarRequest.
        ApiClient.getInstance().getService().joinShoppingCar(body).a(callBack);
    }
}
