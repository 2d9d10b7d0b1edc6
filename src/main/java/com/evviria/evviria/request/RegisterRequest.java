/*
 * Covers sign-up: sending a verification code, registering with that code and a phone number, and
 * fetching the protocol page. The calls are independent and asynchronous, so a caller must wait
 * for a callback before starting a dependent step.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.ProtocolEntity;
import com.evviria.evviria.bean.RegisterEntity;
import com.evviria.evviria.bean.VerifyEntity;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

/**
 * 1:用于注册接口
 */
public class RegisterRequest {

    //发送验证码
    public void fetchVerify(final Callback<VerifyEntity> callBack, RequestBody body) {
        // Same sendVerifyCode call as AccountRequest.fetchVerify.
        ApiClient.getInstance().getService().sendVerifyCode(body).enqueue(callBack);
    }

    //发送验证码和手机号进行注册
    public void fetchRegister(final Callback<RegisterEntity> callBack, RequestBody body) {
        ApiClient.getInstance().getService().register(body).enqueue(callBack);
    }

    //获取协议页面
    public void fetchProtocol(final Callback<ProtocolEntity> callBack, RequestBody body) {
        ApiClient.getInstance().getService().getProtocol(body).enqueue(callBack);
    }

}
