/*
 * Calls updatePicture, not the getPictureCode endpoint used by PictureResetRequest.fetchPicture,
 * though both reply with PictureEntity.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.PictureEntity;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class PictureRequest {
    //修改个人资料
    public void fetchPicture(final Callback<PictureEntity> callBack, RequestBody body) {
        ApiClient.getInstance().getService().updatePicture(body).enqueue(callBack);
    }
}
