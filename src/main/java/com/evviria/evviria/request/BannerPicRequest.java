/*
 * Fetches the home-page banner pictures asynchronously, passing the parsed MyBannerPicBeans reply
 * or the failure to the callback.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.MyBannerPicBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class BannerPicRequest {
    //获取首页轮播图
    public void fetchBannerPic(final Callback<MyBannerPicBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().getBannerPic(body).enqueue(callBack);
    }
}
