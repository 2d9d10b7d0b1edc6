/*
 * Requests a teacher's details asynchronously through getCourseTeamDetails; the method returns at
 * once, and the CourseTeamDetails reply arrives in the callback.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.CourseTeamDetails;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class CourseTeamDetailsRequest {
    /**
     * 调用该接口返回老师的详细信息
     */
    public void fetchCourseTeamDetails(final Callback<CourseTeamDetails> callBack, RequestBody body) {
        ApiClient.getInstance().getService().getCourseTeamDetails(body).enqueue(callBack);
    }
}
