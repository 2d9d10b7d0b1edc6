package com.evviria.evviria.request;

import com.evviria.evviria.bean.CourseTeamDetails;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class CourseTeamDetailsRequest {
    /**
     * 调用该接口返回老师的详细信息
     */
    public void fetchCourseTeamDetails(final d<CourseTeamDetails> callBack, x body) {
        // List and details are separate calls: getCourseTeam in CourseTeamRequest and
        // getCourseTeamDetails here.
        ApiClient.getInstance().getService().getCourseTeamDetails(body).a(callBack);
    }
}
