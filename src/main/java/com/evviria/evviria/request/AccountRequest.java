package com.evviria.evviria.request;

import com.evviria.evviria.bean.QueryPasswordBeans;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.bean.UserEntity;
import com.evviria.evviria.bean.VerifyEntity;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

/**
 * 1:用于账户验证登录接口
 */
public class AccountRequest {

    //发送验证码
    public void fetchVerify(final d<VerifyEntity> callBack, x body) {
        // Same sendVerifyCode call as RegisterRequest.fetchVerify.
        ApiClient.getInstance().getService().sendVerifyCode(body).a(callBack);
    }

    public void fetchReset(final d<ResetEntity> callBack, x body) {
        // Calls resetAccount. The fetchReset methods in ResetRequest, ResetEntityRequest and
        // PictureResetRequest each use a different call.
        ApiClient.getInstance().getService().resetAccount(body).a(callBack);
    }

    //查询密码
    public void fetchPassword(final d<QueryPasswordBeans> callBack, x body) {
        ApiClient.getInstance().getService().queryAccountPassword(body).a(callBack);
    }

    //获取用户信息
    public void fetchUser(final d<UserEntity> callBack, x body) {
        // Named fetchUser but calls login, as UserRequest.fetchUser does.
        ApiClient.getInstance().getService().login(body).a(callBack);
    }
}
