package com.evviria.evviria.presenter;

import a.b_2;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.CourseTeamBeans;
import com.evviria.evviria.request.CourseTeamRequest;
import com.evviria.evviria.view.contract.CourseTeamCallback;

import okhttp3.x;

/**
 * Group-course list presenter. Unlike most presenters here, it reports errors to onCourseTeamError
 * rather than onError.
 */
public class CourseTeamPresenter extends BasePresenter<CourseTeamCallback> {

    private CourseTeamCallback view;
    private CourseTeamRequest api;

    public CourseTeamPresenter(CourseTeamCallback view) {
        this.view = view;
        this.api = new CourseTeamRequest();
    }

    public void requestCourseTeams(x params) {
        api.fetchCourseTeam(new a.d<CourseTeamBeans>() {
            @Override
            public void a(b_2<CourseTeamBeans> call, a.l<CourseTeamBeans> response) {
                if (response.a()) {
                    CourseTeamBeans beans = response.b();
                    view.onCourseTeam(beans);
                } else {
                    // The same message is used for an unsuccessful response and for a thrown
                    // failure, so the view sees one error case.
                    view.onCourseTeamError("获取数据失败");
                }
            }

            @Override
            public void a(b_2<CourseTeamBeans> call, Throwable t) {
                view.onCourseTeamError("获取数据失败");
            }
        }, params);
    }
}
