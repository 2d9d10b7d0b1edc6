/*
 * Loads the group-course list through CourseTeamRequest and passes it to a CourseTeamCallback.
 * requestCourseTeams forwards a 2xx body to onCourseTeam. A non-2xx reply and a failed call both
 * end in onCourseTeamError with the same fixed text, so the view cannot tell them apart.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.CourseTeamBeans;
import com.evviria.evviria.request.CourseTeamRequest;
import com.evviria.evviria.view.contract.CourseTeamCallback;

import okhttp3.RequestBody;

public class CourseTeamPresenter extends BasePresenter<CourseTeamCallback> {

    private CourseTeamCallback view;
    private CourseTeamRequest api;

    public CourseTeamPresenter(CourseTeamCallback view) {
        this.view = view;
        this.api = new CourseTeamRequest();
    }

    public void requestCourseTeams(RequestBody params) {
        api.fetchCourseTeam(new retrofit2.Callback<CourseTeamBeans>() {
            @Override
            public void onResponse(Call<CourseTeamBeans> call, retrofit2.Response<CourseTeamBeans> response) {
                if (response.isSuccessful()) {
                    // Retrofit returns null here for a 2xx reply with no content, such as 204, and
                    // the value is passed on as is.
                    CourseTeamBeans beans = response.body();
                    view.onCourseTeam(beans);
                } else {
                    view.onCourseTeamError("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<CourseTeamBeans> call, Throwable t) {
                view.onCourseTeamError("获取数据失败");
            }
        }, params);
    }
}
