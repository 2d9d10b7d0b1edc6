package com.evviria.evviria.request;

import com.evviria.evviria.bean.ProfileEntity;
import com.evviria.evviria.bean.QueryCustomerBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class ProfileCustomerRequest {

    //修改个人资料
    public void fetchProfile(final d<ProfileEntity> callBack, x body) {
        // Has no fields, and body passes to updateProfile as given.
        ApiClient.getInstance().getService().updateProfile(body).a(callBack);
    }

    //获取用户信息
    public void fetchCustomer(final d<QueryCustomerBeans> callBack, x body) {
        // Same queryCustomer call as CustomerRequest, UpdateVersionRequest and MyCenterRequest, so
        // changing it affects all of them.
        ApiClient.getInstance().getService().queryCustomer(body).a(callBack);
    }




}
