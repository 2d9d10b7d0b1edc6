/*
 * Binds the teacher-achievement screen's back button, back row, certificate container and no-data
 * panel into the activity's fields, and clears them on unbind. Construction throws if any of these
 * ids is missing from the layout.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class TeacherAchievementActivity_ViewBinding<T extends TeacherAchievementActivity> implements Unbinder {
  protected T target;

  public TeacherAchievementActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgbtnTeacherBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_teacher_back, "field 'imgbtnTeacherBack'", ImageButton.class);
    target.layoutTeacherBack = Utils.findRequiredViewAsType(source, R.id.layout_teacher_back, "field 'layoutTeacherBack'", LinearLayout.class);
    // The container that showCertificates fills with section views.
    target.layoutTeacherCert = Utils.findRequiredViewAsType(source, R.id.layout_teacher_cert, "field 'layoutTeacherCert'", LinearLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; the second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnTeacherBack = null;
    target.layoutTeacherBack = null;
    target.layoutTeacherCert = null;
    target.layoutNoData = null;

    this.target = null;
  }
}
