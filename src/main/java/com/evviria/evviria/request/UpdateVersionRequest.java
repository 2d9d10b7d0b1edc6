package com.evviria.evviria.request;

import com.evviria.evviria.bean.MyUpdateVersionsBeans;
import com.evviria.evviria.bean.QueryCustomerBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class UpdateVersionRequest  {

    //查询版本号
    public void fetchUpdateVersions(final d<MyUpdateVersionsBeans> callBack, x body) {
        // The version query and the customer query are separate calls, and nothing here orders
        // them.
        ApiClient.getInstance().getService().getUpdateVersions(body).a(callBack);
    }

    //查询用户信息
    public void fetchCustomer(final d<QueryCustomerBeans> callBack, x body) {
        // Same queryCustomer call as CustomerRequest.
        ApiClient.getInstance().getService().queryCustomer(body).a(callBack);
    }
}
