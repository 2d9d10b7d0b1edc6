/*
 * Connects a CourseListViewHolder to the nine views of its row layout and later detaches them. The
 * constructor looks up each view by id inside the given source view and assigns it to the matching
 * holder field. unbind then clears those same fields and drops the holder reference, so it must
 * come after the constructor and can run only once.
 */
package com.evviria.evviria.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class CourseListAdapter$CourseListViewHolder_ViewBinding<T extends CourseListAdapter.CourseListViewHolder> implements Unbinder {
  /**
   * Null once unbind has run; it marks whether the bindings are still live.
   */
  protected T target;

  /**
   * Each lookup throws if the id is absent from source or the view found is not of the given
   * class, and uses the quoted field name in that error.
   */
  public CourseListAdapter$CourseListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvMyCourseList = Utils.findRequiredViewAsType(source, R.id.tv_my_course_list, "field 'tvMyCourseList'", TextView.class);
    target.ivCourseList = Utils.findRequiredViewAsType(source, R.id.iv_course_list, "field 'ivCourseList'", ImageView.class);
    target.ivCourseAlpha = Utils.findRequiredViewAsType(source, R.id.iv_course_alpha, "field 'ivCourseAlpha'", ImageView.class);
    target.tvCourseListName = Utils.findRequiredViewAsType(source, R.id.tv_course_list_name, "field 'tvCourseListName'", TextView.class);
    target.ivCourseType = Utils.findRequiredViewAsType(source, R.id.iv_course_type, "field 'ivCourseType'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseListTeacher = Utils.findRequiredViewAsType(source, R.id.tv_course_list_teacher, "field 'tvCourseListTeacher'", TextView.class);
    target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tvCourseTime'", TextView.class);
    target.layoutCourseList = Utils.findRequiredViewAsType(source, R.id.layout_course_list, "field 'layoutCourseList'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMyCourseList = null;
    target.ivCourseList = null;
    target.ivCourseAlpha = null;
    target.tvCourseListName = null;
    target.ivCourseType = null;
    target.tvCourseName = null;
    target.tvCourseListTeacher = null;
    target.tvCourseTime = null;
    target.layoutCourseList = null;

    this.target = null;
  }
}
