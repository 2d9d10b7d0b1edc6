package com.evviria.evviria.request;

import com.evviria.evviria.bean.UserEntity;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

/*
 * 登录
 * */
public class UserRequest {

    public void fetchUser(final d<UserEntity> callBack, x body) {
        // Same login call as AccountRequest.fetchUser, so either class reaches it.
        ApiClient.getInstance().getService().login(body).a(callBack);
    }
}
