package com.evviria.evviria.request;

import com.evviria.evviria.bean.CourseTeamBeans;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

public class CourseTeamRequest {
    /**
     * 1:用于首页根据具体条件筛选查询老师接口
     */
    public void fetchCourseTeam(final d<CourseTeamBeans> callBack, x body) {
        // Filter criteria travel in body, and this method adds none of its own.
        ApiClient.getInstance().getService().getCourseTeam(body).a(callBack);
    }
}
