/*
 * Connects MyCourseActivity's view fields to the views of its layout and clears them again. The
 * constructor looks up each id under source and casts the view to the field's type; a view that is
 * absent or of another class makes it fail with a message naming the field. unbind sets the same
 * eleven fields and its own target to null, so a second call throws instead of running again.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evviria.evviria.R;
import com.evviria.evviria.utils.calendar.view.CircleCalendarView;

public class MyCourseActivity_ViewBinding<T extends MyCourseActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  protected T target;

  public MyCourseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a mismatched view class raises an exception instead
    // of leaving the field null.
    target.imgbtnMyCourseBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_my_course_back, "field 'imgbtnMyCourseBack'", ImageButton.class);
    target.layoutMyCourseBack = Utils.findRequiredViewAsType(source, R.id.layout_my_course_back, "field 'layoutMyCourseBack'", LinearLayout.class);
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
    // Stops a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnMyCourseBack = null;
    target.layoutMyCourseBack = null;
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
