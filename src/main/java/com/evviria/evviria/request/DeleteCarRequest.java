package com.evviria.evviria.request;

import com.evviria.evviria.bean.MyDeleteCarBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class DeleteCarRequest {
    //删除接口
    public void fetchDeleteCar(final d<MyDeleteCarBeans> callBack, x body) {
        // Returns nothing, so deleteCar's outcome reaches callers only via callBack.
        ApiClient.getInstance().getService().deleteCar(body).a(callBack);
    }
}
