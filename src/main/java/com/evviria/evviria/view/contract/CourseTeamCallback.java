/*
 * Callback that delivers course team beans, or an error message instead.
 */
package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.CourseTeamBeans;

public interface CourseTeamCallback {
    public void onCourseTeam(CourseTeamBeans courseTeamBeans);
    public void onCourseTeamError(String error);
}
