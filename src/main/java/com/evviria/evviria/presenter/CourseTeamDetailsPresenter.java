/*
 * Fetches the details of one group-purchase course through CourseTeamDetailsRequest and delivers
 * them to a CourseDetailsView. The view and request object are set at construction.
 * requestCourseTeamDetails sends params with an inline callback that maps three outcomes: a 2xx
 * reply goes to showCourseDetails, and an other HTTP reply or no usable reply each goes to onError
 * with its own message.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.CourseTeamDetails;
import com.evviria.evviria.request.CourseTeamDetailsRequest;
import com.evviria.evviria.view.contract.CourseDetailsView;

import okhttp3.RequestBody;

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
     * Requests group-course details. A successful response goes to showCourseDetails; a failed
     * request goes to onError.
     */
    public void requestCourseTeamDetails(RequestBody params) {
        api.fetchCourseTeamDetails(new retrofit2.Callback<CourseTeamDetails>() {
            @Override
            public void onResponse(Call<CourseTeamDetails> call, retrofit2.Response<CourseTeamDetails> response) {
                if (response.isSuccessful()) {
                    // Forwarded as it is, so a null body reaches showCourseDetails as null.
                    CourseTeamDetails statusCode = response.body();
                    view.showCourseDetails(statusCode);
                } else {
                    // Used for non-2xx HTTP codes. onFailure sends its own, different text, so the
                    // two error cases stay distinguishable.
                    view.onError("服务数据异常");
                }
            }

            @Override
            public void onFailure(Call<CourseTeamDetails> call, Throwable t) {
                view.onError("服务无响应");
            }
        }, params);
    }
}
