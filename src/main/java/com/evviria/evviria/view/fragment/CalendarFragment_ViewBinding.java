/*
 * Connects a CalendarFragment's view fields to the views of its inflated layout, and later
 * releases them. The constructor finds each view by id in the source view, casts it to the field's
 * type and stores it on the target. unbind then nulls every one of those fields and the stored
 * target, so each binding can be released only once.
 */
package com.evviria.evviria.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evviria.evviria.R;
import com.evviria.evviria.utils.calendar.view.CircleCalendarView;

public class CalendarFragment_ViewBinding<T extends CalendarFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  protected T target;

  /**
   * Every lookup is required: if an id is missing from source or its view has another type,
   * ButterKnife's Utils throws, and the fields assigned before it stay set. Each quoted string
   * only names the field in that error message.
   */
  public CalendarFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.calendarCourse = Utils.findRequiredViewAsType(source, R.id.calendar_course, "field 'calendarCourse'", CircleCalendarView.class);
    target.tvViewMode = Utils.findRequiredViewAsType(source, R.id.tv_view_mode, "field 'tvViewMode'", TextView.class);
    target.layoutTip = Utils.findRequiredViewAsType(source, R.id.layout_tip, "field 'layoutTip'", LinearLayout.class);
    target.xrCourseList = Utils.findRequiredViewAsType(source, R.id.xr_course_list, "field 'xrCourseList'", XRecyclerView.class);
    target.tvCourseLast = Utils.findRequiredViewAsType(source, R.id.tv_course_last, "field 'tvCourseLast'", TextView.class);
    target.tvCourseDate = Utils.findRequiredViewAsType(source, R.id.tv_course_date, "field 'tvCourseDate'", TextView.class);
    target.tvCourseNext = Utils.findRequiredViewAsType(source, R.id.tv_course_next, "field 'tvCourseNext'", TextView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.layoutCourseList = Utils.findRequiredViewAsType(source, R.id.layout_course_list, "field 'layoutCourseList'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of quietly clearing a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.calendarCourse = null;
    target.tvViewMode = null;
    target.layoutTip = null;
    target.xrCourseList = null;
    target.tvCourseLast = null;
    target.tvCourseDate = null;
    target.tvCourseNext = null;
    target.layoutNoData = null;
    target.layoutCourseList = null;

    this.target = null;
  }
}
