/*
 * Sends the delete body via deleteCar asynchronously; the callback receives the MyDeleteCarBeans
 * reply or the network failure.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.MyDeleteCarBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class DeleteCarRequest {
    //删除接口
    public void fetchDeleteCar(final Callback<MyDeleteCarBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().deleteCar(body).enqueue(callBack);
    }
}
