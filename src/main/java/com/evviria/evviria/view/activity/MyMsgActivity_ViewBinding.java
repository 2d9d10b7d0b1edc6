/*
 * Connects MyMsgActivity's bound view fields to the views of an inflated layout and later releases
 * them. The constructor looks up each of the twenty ids in source and stores the view, cast to the
 * field's type, on target. unbind sets every one of those fields back to null and then drops
 * target. The constructor must come first, and unbind may run only once.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class MyMsgActivity_ViewBinding<T extends MyMsgActivity> implements Unbinder {
  /**
   * Holds the activity while views are bound. It becomes null after unbind, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  public MyMsgActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or the view has a different type. A layout change therefore shows up here, not later as a
    // null field.
    target.imgbtnMyMsgBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_my_msg_back, "field 'imgbtnMyMsgBack'", ImageButton.class);
    target.layoutMyMsgBack = Utils.findRequiredViewAsType(source, R.id.layout_my_msg_back, "field 'layoutMyMsgBack'", LinearLayout.class);
    target.ivMsgContact = Utils.findRequiredViewAsType(source, R.id.iv_msg_contact, "field 'ivMsgContact'", ImageView.class);
    target.tvMsgContactMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg_contact_msg, "field 'tvMsgContactMsg'", TextView.class);
    target.tvMsgContactTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_contact_time, "field 'tvMsgContactTime'", TextView.class);
    target.layoutMsgContact = Utils.findRequiredViewAsType(source, R.id.layout_msg_contact, "field 'layoutMsgContact'", RelativeLayout.class);
    target.ivMsgCourse = Utils.findRequiredViewAsType(source, R.id.iv_msg_course, "field 'ivMsgCourse'", ImageView.class);
    target.tvMsgCourseMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg_course_msg, "field 'tvMsgCourseMsg'", TextView.class);
    target.tvMsgCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_course_time, "field 'tvMsgCourseTime'", TextView.class);
    target.layoutMsgCourse = Utils.findRequiredViewAsType(source, R.id.layout_msg_course, "field 'layoutMsgCourse'", RelativeLayout.class);
    target.ivMsgSys = Utils.findRequiredViewAsType(source, R.id.iv_msg_sys, "field 'ivMsgSys'", ImageView.class);
    target.tvMsgSysMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg_sys_msg, "field 'tvMsgSysMsg'", TextView.class);
    target.tvMsgSysTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_sys_time, "field 'tvMsgSysTime'", TextView.class);
    target.layoutMsgSys = Utils.findRequiredViewAsType(source, R.id.layout_msg_sys, "field 'layoutMsgSys'", RelativeLayout.class);
    target.ivMsgContactDot = Utils.findRequiredViewAsType(source, R.id.iv_msg_contact_dot, "field 'ivMsgContactDot'", ImageView.class);
    target.tvMsgContact = Utils.findRequiredViewAsType(source, R.id.tv_msg_contact, "field 'tvMsgContact'", TextView.class);
    target.ivMsgCourseDot = Utils.findRequiredViewAsType(source, R.id.iv_msg_course_dot, "field 'ivMsgCourseDot'", ImageView.class);
    target.tvMsgCourse = Utils.findRequiredViewAsType(source, R.id.tv_msg_course, "field 'tvMsgCourse'", TextView.class);
    target.ivMsgSysDot = Utils.findRequiredViewAsType(source, R.id.iv_msg_sys_dot, "field 'ivMsgSysDot'", ImageView.class);
    target.tvMsgSys = Utils.findRequiredViewAsType(source, R.id.tv_msg_sys, "field 'tvMsgSys'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the views, so the views can be
    // released together with the layout.
    target.imgbtnMyMsgBack = null;
    target.layoutMyMsgBack = null;
    target.ivMsgContact = null;
    target.tvMsgContactMsg = null;
    target.tvMsgContactTime = null;
    target.layoutMsgContact = null;
    target.ivMsgCourse = null;
    target.tvMsgCourseMsg = null;
    target.tvMsgCourseTime = null;
    target.layoutMsgCourse = null;
    target.ivMsgSys = null;
    target.tvMsgSysMsg = null;
    target.tvMsgSysTime = null;
    target.layoutMsgSys = null;
    target.ivMsgContactDot = null;
    target.tvMsgContact = null;
    target.ivMsgCourseDot = null;
    target.tvMsgCourse = null;
    target.ivMsgSysDot = null;
    target.tvMsgSys = null;

    this.target = null;
  }
}
