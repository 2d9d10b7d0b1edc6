package com.evviria.evviria.request;

import com.evviria.evviria.bean.QueryPasswordBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class PasswordRequest {
    //查询密码
    public void fetchPassword(final d<QueryPasswordBeans> callBack, x body) {
        // Calls queryPassword. AccountRequest.fetchPassword has the same signature but calls
        // queryAccountPassword.
        ApiClient.getInstance().getService().queryPassword(body).a(callBack);
    }
}
