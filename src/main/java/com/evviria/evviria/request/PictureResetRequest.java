package com.evviria.evviria.request;

import com.evviria.evviria.bean.PictureEntity;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class PictureResetRequest {
    //获取根据手机号获取图片验证码
    public void fetchPicture(final d<PictureEntity> callBack, x body) {
        // Shares its name with PictureRequest.fetchPicture, which calls updatePicture instead.
        ApiClient.getInstance().getService().getPictureCode(body).a(callBack);
    }

    //更新密码
    public void fetchReset(final d<ResetEntity> callBack, x body) {
        // Changes the password via updatePassword, not reset.
        ApiClient.getInstance().getService().updatePassword(body).a(callBack);
    }
}
