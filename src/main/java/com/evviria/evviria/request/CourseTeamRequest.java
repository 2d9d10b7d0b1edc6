/*
 * Runs the teacher query via getCourseTeam asynchronously and passes the CourseTeamBeans reply or
 * the failure to the callback without blocking.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.CourseTeamBeans;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

public class CourseTeamRequest {
    /**
     * 1:用于首页根据具体条件筛选查询老师接口
     */
    public void fetchCourseTeam(final Callback<CourseTeamBeans> callBack, RequestBody body) {
        ApiClient.getInstance().getService().getCourseTeam(body).enqueue(callBack);
    }
}
