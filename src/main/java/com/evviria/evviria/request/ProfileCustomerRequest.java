/*
 * Updates the personal profile and reads user information, each as an independent asynchronous
 * call reported through its own callback.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.ProfileEntity;
import com.evviria.evviria.bean.QueryCustomerBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class ProfileCustomerRequest {

    //修改个人资料
    public void fetchProfile(final Callback<ProfileEntity> callBack, RequestBody body) {
        // Sends profile changes via updateProfile; the reply is ProfileEntity.
        ApiClient.getInstance().getService().updateProfile(body).enqueue(callBack);
    }

    //获取用户信息
    public void fetchCustomer(final Callback<QueryCustomerBeans> callBack, RequestBody body) {
        // Same queryCustomer call as CustomerRequest.fetchCustomer.
        ApiClient.getInstance().getService().queryCustomer(body).enqueue(callBack);
    }




}
