/*
 * Connects CourseItemActivity's annotated view fields to the views of an inflated layout, in the
 * way ButterKnife does. The constructor looks up each id in source and assigns a view of the
 * expected type to the matching package-visible field of the target. unbind sets those fields and
 * the stored target to null, so the binding can be released only once.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

/**
 * The type parameter lets the binding serve CourseItemActivity or any subclass, writing its fields
 * directly.
 */
public class CourseItemActivity_ViewBinding<T extends CourseItemActivity> implements Unbinder {
  protected T target;

  /**
   * source must already contain every listed id. ButterKnife's findRequiredViewAsType throws when
   * a view is missing or has another type, and the string names the field in that error.
   */
  public CourseItemActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The order of assignments here does not matter; each field is set on its own from its id.
    target.imgbtnCourseItemBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_course_item_back, "field 'imgbtnCourseItemBack'", ImageButton.class);
    target.layoutCourseItemBack = Utils.findRequiredViewAsType(source, R.id.layout_course_item_back, "field 'layoutCourseItemBack'", LinearLayout.class);
    target.tvCourseItemDate = Utils.findRequiredViewAsType(source, R.id.tv_course_item_date, "field 'tvCourseItemDate'", TextView.class);
    target.tvCourseItemTime = Utils.findRequiredViewAsType(source, R.id.tv_course_item_time, "field 'tvCourseItemTime'", TextView.class);
    target.tvCourseItemGoods = Utils.findRequiredViewAsType(source, R.id.tv_course_item_goods, "field 'tvCourseItemGoods'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.tvCourseItemPos = Utils.findRequiredViewAsType(source, R.id.tv_course_item_pos, "field 'tvCourseItemPos'", TextView.class);
    target.tvCourseItemDoor = Utils.findRequiredViewAsType(source, R.id.tv_course_item_door, "field 'tvCourseItemDoor'", TextView.class);
    target.tvCourseItemType = Utils.findRequiredViewAsType(source, R.id.tv_course_item_type, "field 'tvCourseItemType'", TextView.class);
    target.tvCourseItemTeacher = Utils.findRequiredViewAsType(source, R.id.tv_course_item_teacher, "field 'tvCourseItemTeacher'", TextView.class);
    target.tvCourseItemContent = Utils.findRequiredViewAsType(source, R.id.tv_course_item_content, "field 'tvCourseItemContent'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.tvCourseItemWork = Utils.findRequiredViewAsType(source, R.id.tv_course_item_work, "field 'tvCourseItemWork'", TextView.class);
    target.layoutWork = Utils.findRequiredViewAsType(source, R.id.layout_work, "field 'layoutWork'", LinearLayout.class);
    target.tvCourseItemComment = Utils.findRequiredViewAsType(source, R.id.tv_course_item_comment, "field 'tvCourseItemComment'", TextView.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
    target.btnToComment = Utils.findRequiredViewAsType(source, R.id.btn_to_comment, "field 'btnToComment'", Button.class);
    target.tvCourseItemRecord = Utils.findRequiredViewAsType(source, R.id.tv_course_item_record, "field 'tvCourseItemRecord'", TextView.class);
    target.tvRecordDetail = Utils.findRequiredViewAsType(source, R.id.tv_record_detail, "field 'tvRecordDetail'", TextView.class);
    target.layoutRecord = Utils.findRequiredViewAsType(source, R.id.layout_record, "field 'layoutRecord'", RelativeLayout.class);
    target.tvCourseItemStu = Utils.findRequiredViewAsType(source, R.id.tv_course_item_stu, "field 'tvCourseItemStu'", TextView.class);
    target.tvTeacherComment = Utils.findRequiredViewAsType(source, R.id.tv_teacher_comment, "field 'tvTeacherComment'", TextView.class);
    target.teacherComment = Utils.findRequiredViewAsType(source, R.id.teacher_comment, "field 'teacherComment'", LinearLayout.class);
    target.layoutFlower = Utils.findRequiredViewAsType(source, R.id.layout_flower, "field 'layoutFlower'", LinearLayout.class);
  }

  /**
   * Releases the view references so the target no longer holds the inflated views after teardown.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds the target already null and throws instead of clearing it twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnCourseItemBack = null;
    target.layoutCourseItemBack = null;
    target.tvCourseItemDate = null;
    target.tvCourseItemTime = null;
    target.tvCourseItemGoods = null;
    target.layoutRight = null;
    target.tvCourseItemPos = null;
    target.tvCourseItemDoor = null;
    target.tvCourseItemType = null;
    target.tvCourseItemTeacher = null;
    target.tvCourseItemContent = null;
    target.layoutContent = null;
    target.tvCourseItemWork = null;
    target.layoutWork = null;
    target.tvCourseItemComment = null;
    target.layoutComment = null;
    target.btnToComment = null;
    target.tvCourseItemRecord = null;
    target.tvRecordDetail = null;
    target.layoutRecord = null;
    target.tvCourseItemStu = null;
    target.tvTeacherComment = null;
    target.teacherComment = null;
    target.layoutFlower = null;

    // Clearing the target last is what marks the binding as used for the check above.
    this.target = null;
  }
}
