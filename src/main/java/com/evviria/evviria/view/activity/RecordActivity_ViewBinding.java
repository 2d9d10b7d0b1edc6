/*
 * Fills the five annotated view fields of a RecordActivity from a source view, looking each one up
 * by id, and later clears them.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class RecordActivity_ViewBinding<T extends RecordActivity> implements Unbinder {
  protected T target;

  public RecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here, and the string
    // names the field in that error.
    target.imgbtnCourseRecordBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_course_record_back, "field 'imgbtnCourseRecordBack'", ImageButton.class);
    target.layoutCourseRecordBack = Utils.findRequiredViewAsType(source, R.id.layout_course_record_back, "field 'layoutCourseRecordBack'", LinearLayout.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvRecordAdvise = Utils.findRequiredViewAsType(source, R.id.tv_record_advise, "field 'tvRecordAdvise'", TextView.class);
    target.layoutReview = Utils.findRequiredViewAsType(source, R.id.layout_review, "field 'layoutReview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because unbind nulls its target, a second call throws this exception instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnCourseRecordBack = null;
    target.layoutCourseRecordBack = null;
    target.tvGrade = null;
    target.tvRecordAdvise = null;
    target.layoutReview = null;

    this.target = null;
  }
}
