package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.MyCourseEntity;

/**
 * Receives the course calendar, or the text of a failed load.
 */
public interface CalendarView {
    public void onQuerySuccess(MyCourseEntity entity);
    public void onQueryFailure(String errorMsg);
}
