/*
 * Groups four account calls: sending a verification code, a reset, a password query and login.
 * Each method builds a fresh call from ApiClient.getInstance().getService() and enqueues it. Every
 * method therefore returns before the server replies, and the typed result or failure reaches the
 * callback.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.QueryPasswordBeans;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.bean.UserEntity;
import com.evviria.evviria.bean.VerifyEntity;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

/**
 * 1:用于账户验证登录接口
 */
public class AccountRequest {

    //发送验证码
    public void fetchVerify(final Callback<VerifyEntity> callBack, RequestBody body) {
        ApiClient.getInstance().getService().sendVerifyCode(body).enqueue(callBack);
    }

    /**
     * Sends the reset body; the reply is parsed as ResetEntity.
     */
    public void fetchReset(final Callback<ResetEntity> callBack, RequestBody body) {
        ApiClient.getInstance().getService().resetAccount(body).enqueue(callBack);
    }

    //查询密码
    public void fetchPassword(final Callback<QueryPasswordBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().queryAccountPassword(body).enqueue(callBack);
    }

    //获取用户信息
    public void fetchUser(final Callback<UserEntity> callBack, RequestBody body) {
        // Issues the login call, the same one UserRequest.fetchUser enqueues.
        ApiClient.getInstance().getService().login(body).enqueue(callBack);
    }
}
