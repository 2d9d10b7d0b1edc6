package com.evviria.evviria.request;

import com.evviria.evviria.bean.PictureEntity;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class PictureRequest {
    //修改个人资料
    public void fetchPicture(final d<PictureEntity> callBack, x body) {
        // Calls updatePicture. PictureResetRequest.fetchPicture shares the name but calls
        // getPictureCode.
        ApiClient.getInstance().getService().updatePicture(body).a(callBack);
    }
}
