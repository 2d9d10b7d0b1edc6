/*
 * Binds the five views that MemberNameActivity uses by looking them up by id under the given root
 * view and assigning them to the activity's fields. Each lookup throws if the view is missing or
 * is not of the requested type. The clear button is bound as an ImageButton even though its id
 * begins with btn. unbind clears the same five fields.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class MemberNameActivity_ViewBinding<T extends MemberNameActivity> implements Unbinder {
  protected T target;

  public MemberNameActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgbtnMemberNameBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_member_name_back, "field 'imgbtnMemberNameBack'", ImageButton.class);
    target.layoutMemberNameBack = Utils.findRequiredViewAsType(source, R.id.layout_member_name_back, "field 'layoutMemberNameBack'", LinearLayout.class);
    target.etMemberName = Utils.findRequiredViewAsType(source, R.id.et_member_name, "field 'etMemberName'", EditText.class);
    target.btnMemberNameQuit = Utils.findRequiredViewAsType(source, R.id.btn_member_name_quit, "field 'btnMemberNameQuit'", ImageButton.class);
    target.btnMemberNameConfirm = Utils.findRequiredViewAsType(source, R.id.btn_member_name_confirm, "field 'btnMemberNameConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnMemberNameBack = null;
    target.layoutMemberNameBack = null;
    target.etMemberName = null;
    target.btnMemberNameQuit = null;
    target.btnMemberNameConfirm = null;

    this.target = null;
  }
}
