package com.evviria.evviria.presenter;

import a.b_2;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.CourseTeamDetails;
import com.evviria.evviria.request.CourseTeamDetailsRequest;
import com.evviria.evviria.view.contract.CourseDetailsView;

import okhttp3.x;

/**
 * 获取团购课详情
 */
public class CourseTeamDetailsPresenter extends BasePresenter<CourseDetailsView> {

    private CourseDetailsView view;
    private CourseTeamDetailsRequest api;

    public CourseTeamDetailsPresenter(CourseDetailsView view) {
        this.view = view;
        this.api = new CourseTeamDetailsRequest();
    }

    /**
     * Requests group-course details. The view is called only through onCourseTeamDetails, and only
     * when response.a() is true.
     */
    public void requestCourseTeamDetails(x params) {
        api.fetchCourseTeamDetails(new a.d<CourseTeamDetails>() {
            @Override
            public void a(b_2<CourseTeamDetails> call, a.l<CourseTeamDetails> response) {
                if (response.a()) {
                    // Forwarded as it is, so a null body reaches onCourseTeamDetails as null.
                    CourseTeamDetails statusCode = response.b();
                    view.onCourseTeamDetails(statusCode);
                }
            }

            @Override
            public void a(b_2<CourseTeamDetails> call, Throwable t) {

            }
        }, params);
    }
}
