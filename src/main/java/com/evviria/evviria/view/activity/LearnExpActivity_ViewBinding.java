/*
 * Connects LearnExpActivity's five view fields to the views of a layout, and unbind releases them
 * again.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class LearnExpActivity_ViewBinding<T extends LearnExpActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup finds the view by id under source and casts it to the field's type. The quoted
   * field name is passed so that a missing or wrongly typed view can be reported by name.
   */
  public LearnExpActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgbtnMemberExpBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_member_exp_back, "field 'imgbtnMemberExpBack'", ImageButton.class);
    target.layoutMemberExpBack = Utils.findRequiredViewAsType(source, R.id.layout_member_exp_back, "field 'layoutMemberExpBack'", LinearLayout.class);
    target.etMemberExp = Utils.findRequiredViewAsType(source, R.id.et_member_exp, "field 'etMemberExp'", EditText.class);
    target.tvExpLen = Utils.findRequiredViewAsType(source, R.id.tv_exp_len, "field 'tvExpLen'", TextView.class);
    target.btnMemberExpConfirm = Utils.findRequiredViewAsType(source, R.id.btn_member_exp_confirm, "field 'btnMemberExpConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once: target is cleared at the end, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field means the activity no longer holds its views after unbinding.
    target.imgbtnMemberExpBack = null;
    target.layoutMemberExpBack = null;
    target.etMemberExp = null;
    target.tvExpLen = null;
    target.btnMemberExpConfirm = null;

    this.target = null;
  }
}
