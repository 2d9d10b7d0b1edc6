/*
 * Supports password reset: one method asks for a picture verification code by phone number, and
 * the other sends the updated password.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.PictureEntity;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class PictureResetRequest {
    //获取根据手机号获取图片验证码
    public void fetchPicture(final Callback<PictureEntity> callBack, RequestBody body) {
        ApiClient.getInstance().getService().getPictureCode(body).enqueue(callBack);
    }

    //更新密码
    public void fetchReset(final Callback<ResetEntity> callBack, RequestBody body) {
        // Calls updatePassword; the reply uses the shared ResetEntity type.
        ApiClient.getInstance().getService().updatePassword(body).enqueue(callBack);
    }
}
