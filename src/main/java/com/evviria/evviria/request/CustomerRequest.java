package com.evviria.evviria.request;

import com.evviria.evviria.bean.QueryCustomerBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class CustomerRequest {

    //查询用户信息
    public void fetchCustomer(final d<QueryCustomerBeans> callBack, x body) {
        // ProfileCustomerRequest, UpdateVersionRequest and MyCenterRequest also reach this through
        // their own queryCustomer calls.
        ApiClient.getInstance().getService().queryCustomer(body).a(callBack);
    }
}
