/*
 * Binds each view field of a course row holder to the view with the matching id in the inflated
 * row, and clears those fields again on unbind. The constructor looks up each id under the source
 * view and casts it to the field's type. unbind nulls the same thirteen fields and then the stored
 * target, so it can run only once.
 */
package com.evviria.evviria.view.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class CollectCourseAdapter$CourseViewHolder_ViewBinding<T extends CollectCourseAdapter.CourseViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled. It becomes null after unbind, and that null is how a
   * second unbind is detected.
   */
  protected T target;

  public CollectCourseAdapter$CourseViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or its view has another type, and the
    // quoted text names the field in the error. The row layout must therefore contain every id
    // listed here.
    target.ivCollectCourse = Utils.findRequiredViewAsType(source, R.id.iv_collect_course, "field 'ivCollectCourse'", ImageView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvCollectCourseClass = Utils.findRequiredViewAsType(source, R.id.tv_collect_course_class, "field 'tvCollectCourseClass'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.relative_00 = Utils.findRequiredViewAsType(source, R.id.relative_00, "field 'relative_00'", RelativeLayout.class);
    target.relative_01 = Utils.findRequiredViewAsType(source, R.id.relative_01, "field 'relative_01'", RelativeLayout.class);
    target.relative_02 = Utils.findRequiredViewAsType(source, R.id.relative_02, "field 'relative_02'", RelativeLayout.class);
    // Here, and for can_buy, classNum and horizon, the field name differs from the view id. The
    // description string follows the field name.
    target.agoPrice = Utils.findRequiredViewAsType(source, R.id.tv_course_agoprice, "field 'agoPrice'", TextView.class);
    target.can_buy = Utils.findRequiredViewAsType(source, R.id.collect_can_buy, "field 'can_buy'", TextView.class);
    target.xia_jia = Utils.findRequiredViewAsType(source, R.id.xia_jia, "field 'xia_jia'", TextView.class);
    target.collect_title = Utils.findRequiredViewAsType(source, R.id.collect_title, "field 'collect_title'", TextView.class);
    target.classNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_course_classNum, "field 'classNum'", TextView.class);
    target.horizon = Utils.findRequiredViewAsType(source, R.id.horizon_tal, "field 'horizon'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCollectCourse = null;
    target.tvCourseTitle = null;
    target.tvCollectCourseClass = null;
    target.tvCoursePrice = null;
    target.relative_00 = null;
    target.relative_01 = null;
    target.relative_02 = null;
    target.agoPrice = null;
    target.can_buy = null;
    target.xia_jia = null;
    target.collect_title = null;
    target.classNum = null;
    target.horizon = null;

    // Clearing target last is what makes the next unbind fail the check above.
    this.target = null;
  }
}
