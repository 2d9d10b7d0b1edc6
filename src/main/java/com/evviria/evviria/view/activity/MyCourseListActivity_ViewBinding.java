/*
 * Binds seven views from the layout into fields of the target activity when it is constructed.
 * unbind() sets those fields and the stored target back to null. Because the target is cleared,
 * unbind() can succeed only once.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evviria.evviria.R;

public class MyCourseListActivity_ViewBinding<T extends MyCourseListActivity> implements Unbinder {
  /**
   * Holds the activity so unbind() can clear the same fields later; null means the bindings were
   * already cleared.
   */
  protected T target;

  public MyCourseListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires a view with that id in source whose type matches the given class; the
    // quoted string names the field in the failure message.
    target.imgbtnCourseListBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_course_list_back, "field 'imgbtnCourseListBack'", ImageButton.class);
    target.layoutCourseListBack = Utils.findRequiredViewAsType(source, R.id.layout_course_list_back, "field 'layoutCourseListBack'", LinearLayout.class);
    target.xrCourseList = Utils.findRequiredViewAsType(source, R.id.xr_course_list, "field 'xrCourseList'", XRecyclerView.class);
    target.tvCourseLast = Utils.findRequiredViewAsType(source, R.id.tv_course_last, "field 'tvCourseLast'", TextView.class);
    target.tvCourseDate = Utils.findRequiredViewAsType(source, R.id.tv_course_date, "field 'tvCourseDate'", TextView.class);
    target.tvCourseNext = Utils.findRequiredViewAsType(source, R.id.tv_course_next, "field 'tvCourseNext'", TextView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its references to the views.
    target.imgbtnCourseListBack = null;
    target.layoutCourseListBack = null;
    target.xrCourseList = null;
    target.tvCourseLast = null;
    target.tvCourseDate = null;
    target.tvCourseNext = null;
    target.layoutNoData = null;

    // Clearing target makes a second unbind() hit the IllegalStateException above.
    this.target = null;
  }
}
