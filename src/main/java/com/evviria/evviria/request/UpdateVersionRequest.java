/*
 * Queries the version number and user information as two independent asynchronous calls. Neither
 * waits for the other, so their callbacks may fire in either order.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.MyUpdateVersionsBeans;
import com.evviria.evviria.bean.QueryCustomerBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class UpdateVersionRequest  {

    //查询版本号
    public void fetchUpdateVersions(final Callback<MyUpdateVersionsBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().getUpdateVersions(body).enqueue(callBack);
    }

    //查询用户信息
    public void fetchCustomer(final Callback<QueryCustomerBeans> callBack, RequestBody body) {
        // Same queryCustomer call as CustomerRequest.fetchCustomer.
        ApiClient.getInstance().getService().queryCustomer(body).enqueue(callBack);
    }
}
