/*
 * Performs login asynchronously through the login call, the same one AccountRequest.fetchUser
 * enqueues; the UserEntity reply reaches the callback.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.UserEntity;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

/*
 * 登录
 * */
public class UserRequest {

    public void fetchUser(final Callback<UserEntity> callBack, RequestBody body) {
        ApiClient.getInstance().getService().login(body).enqueue(callBack);
    }
}
