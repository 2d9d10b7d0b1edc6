/*
 * Sends the about-us request asynchronously and hands the AboutUsEntity reply, or the failure, to
 * the caller's callback.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.AboutUsEntity;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class AboutUsRequest {

    public void fetchAboutUs(final Callback<AboutUsEntity> callBack, RequestBody body) {
        // Returns at once; the outcome arrives later only through callBack.
        ApiClient.getInstance().getService().getAboutUs(body).enqueue(callBack);
    }
}
