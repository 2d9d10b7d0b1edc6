package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.CourseTeamDetails;

/**
 * Receives the details of a group course.
 */
public interface CourseDetailsView {
    public void showCourseDetails(CourseTeamDetails courseTeamDetails);
    public void onError(String msg);
}
