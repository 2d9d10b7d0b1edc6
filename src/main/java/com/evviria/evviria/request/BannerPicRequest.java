package com.evviria.evviria.request;

import com.evviria.evviria.bean.MyBannerPicBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class BannerPicRequest {
    //获取首页轮播图
    public void fetchBannerPic(final d<MyBannerPicBeans> callBack, x body) {
        // Returns nothing, so getBannerPic's outcome reaches the caller only through callBack.
        ApiClient.getInstance().getService().getBannerPic(body).a(callBack);
    }
}
