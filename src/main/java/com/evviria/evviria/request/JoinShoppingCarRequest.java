/*
 * Adds to the shopping cart asynchronously via joinShoppingCar, reporting the JoinShoppingCar
 * reply or the failure through the callback.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.JoinShoppingCar;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class JoinShoppingCarRequest {
    //加入购物车
    public void fetchJoinShoppingCar(final Callback<JoinShoppingCar> callBack, RequestBody body) {
        ApiClient.getInstance().getService().joinShoppingCar(body).enqueue(callBack);
    }
}
