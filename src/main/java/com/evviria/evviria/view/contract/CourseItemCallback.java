/*
 * Callback that delivers one course item entity, or an error message instead.
 */
package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.CourseItemEntity;

public interface CourseItemCallback  {
    public void onCourseItem(CourseItemEntity courseItemEntity);
    public void onCourseItemError(String error);
}
