/*
 * Queries user information through queryCustomer without blocking; three other request classes
 * enqueue the same endpoint with the same reply type.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.QueryCustomerBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class CustomerRequest {

    //查询用户信息
    public void fetchCustomer(final Callback<QueryCustomerBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().queryCustomer(body).enqueue(callBack);
    }
}
