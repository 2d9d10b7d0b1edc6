/*
 * Butter Knife binding for CourseCommentActivity. The constructor looks up the back button, the
 * back layout, the rating bar, the comment field and the submit button by id in the source view
 * and assigns each to the target's field of the same name, with findRequiredViewAsType checking
 * both that the view exists and its type. unbind sets each field and the stored target to null, so
 * the activity no longer references the views.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class CourseCommentActivity_ViewBinding<T extends CourseCommentActivity> implements Unbinder {
  protected T target;

  public CourseCommentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgbtnCommentBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_comment_back, "field 'imgbtnCommentBack'", ImageButton.class);
    target.layoutCommentBack = Utils.findRequiredViewAsType(source, R.id.layout_comment_back, "field 'layoutCommentBack'", LinearLayout.class);
    target.rbComment = Utils.findRequiredViewAsType(source, R.id.rb_comment, "field 'rbComment'", RatingBar.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.btnToComment = Utils.findRequiredViewAsType(source, R.id.btn_to_comment, "field 'btnToComment'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null target marks bindings already cleared, so a repeated unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnCommentBack = null;
    target.layoutCommentBack = null;
    target.rbComment = null;
    target.etComment = null;
    target.btnToComment = null;

    this.target = null;
  }
}
