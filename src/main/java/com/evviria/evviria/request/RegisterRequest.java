package com.evviria.evviria.request;

import com.evviria.evviria.bean.ProtocolEntity;
import com.evviria.evviria.bean.RegisterEntity;
import com.evviria.evviria.bean.VerifyEntity;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

/**
 * 1:用于注册接口
 */
public class RegisterRequest {

    //发送验证码
    public void fetchVerify(final d<VerifyEntity> callBack, x body) {
        // Shares sendVerifyCode with AccountRequest.fetchVerify, so a change there changes both.
        ApiClient.getInstance().getService().sendVerifyCode(body).a(callBack);
    }

    //发送验证码和手机号进行注册
    public void fetchRegister(final d<RegisterEntity> callBack, x body) {
        // register and sendVerifyCode are separate calls, and nothing in this class orders them.
        ApiClient.getInstance().getService().register(body).a(callBack);
    }

    //获取协议页面
    public void fetchProtocol(final d<ProtocolEntity> callBack, x body) {
        ApiClient.getInstance().getService().getProtocol(body).a(callBack);
    }

}
