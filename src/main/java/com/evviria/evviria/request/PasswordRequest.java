/*
 * Queries the password through queryPassword; AccountRequest.fetchPassword has the same signature
 * but calls queryAccountPassword.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.QueryPasswordBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class PasswordRequest {
    //查询密码
    public void fetchPassword(final Callback<QueryPasswordBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().queryPassword(body).enqueue(callBack);
    }
}
