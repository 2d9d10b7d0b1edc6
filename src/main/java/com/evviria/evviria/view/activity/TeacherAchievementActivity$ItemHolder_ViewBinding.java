/*
 * Binds one certificate entry. The title and description text views and the image grid are looked
 * up under the inflated item view and stored in the ItemHolder, and unbind nulls them again. Each
 * ItemHolder constructor call creates a fresh binding through ButterKnife.bind.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;
import com.evviria.evviria.utils.MyGirdView;

/**
 * Generated binding for ItemHolder. gv_cert must be a MyGirdView in item_teacher_cert_des, or
 * findRequiredViewAsType throws.
 */
public class TeacherAchievementActivity$ItemHolder_ViewBinding<T extends TeacherAchievementActivity.ItemHolder> implements Unbinder {
  protected T target;

  public TeacherAchievementActivity$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTeacherCert = Utils.findRequiredViewAsType(source, R.id.tv_teacher_cert, "field 'tvTeacherCert'", TextView.class);
    target.tvTeacherText = Utils.findRequiredViewAsType(source, R.id.tv_teacher_text, "field 'tvTeacherText'", TextView.class);
    target.gvCert = Utils.findRequiredViewAsType(source, R.id.gv_cert, "field 'gvCert'", MyGirdView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when the bindings have already been cleared, so unbind works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTeacherCert = null;
    target.tvTeacherText = null;
    target.gvCert = null;

    this.target = null;
  }
}
