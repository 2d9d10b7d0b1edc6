/*
 * Reads the user's shopping cart through getShoppingCar without blocking; the MyGoShoppingCarBeans
 * reply or failure arrives in the callback.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.MyGoShoppingCarBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class ShoppingCarRequest {
    //我的购物车接口
    public void fetchShoppingCar(final Callback<MyGoShoppingCarBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().getShoppingCar(body).enqueue(callBack);
    }
}
