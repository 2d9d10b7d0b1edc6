/*
 * Connects EditMemberActivity's view fields to the views of a layout. The constructor looks up
 * each id in source, checks its type and stores the view in the matching field of target; unbind
 * sets those fields and target back to null.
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

public class EditMemberActivity_ViewBinding<T extends EditMemberActivity> implements Unbinder {
  /**
   * The bound activity: non-null from construction until unbind clears it.
   */
  protected T target;

  /**
   * Utils.findRequiredViewAsType throws when a view is missing or has a different type, and puts
   * the quoted field description in the message. Every view listed here must therefore be in the
   * layout.
   */
  public EditMemberActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgbtnEditMemberBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_edit_member_back, "field 'imgbtnEditMemberBack'", ImageButton.class);
    target.layoutEditMemberBack = Utils.findRequiredViewAsType(source, R.id.layout_edit_member_back, "field 'layoutEditMemberBack'", LinearLayout.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.layoutEditMemberName = Utils.findRequiredViewAsType(source, R.id.layout_edit_member_name, "field 'layoutEditMemberName'", RelativeLayout.class);
    target.tvMemberAge = Utils.findRequiredViewAsType(source, R.id.tv_member_age, "field 'tvMemberAge'", TextView.class);
    target.layoutEditMemberYear = Utils.findRequiredViewAsType(source, R.id.layout_edit_member_year, "field 'layoutEditMemberYear'", RelativeLayout.class);
    target.tvMemberSex = Utils.findRequiredViewAsType(source, R.id.tv_member_sex, "field 'tvMemberSex'", TextView.class);
    target.layoutEditMemberSex = Utils.findRequiredViewAsType(source, R.id.layout_edit_member_sex, "field 'layoutEditMemberSex'", RelativeLayout.class);
    target.tvMemberExp = Utils.findRequiredViewAsType(source, R.id.tv_member_exp, "field 'tvMemberExp'", TextView.class);
    target.layoutEditMemberExp = Utils.findRequiredViewAsType(source, R.id.layout_edit_member_exp, "field 'layoutEditMemberExp'", RelativeLayout.class);
    target.btnEditMemberSave = Utils.findRequiredViewAsType(source, R.id.btn_edit_member_save, "field 'btnEditMemberSave'", Button.class);
    target.tvMemberSchool = Utils.findRequiredViewAsType(source, R.id.tv_member_school, "field 'tvMemberSchool'", TextView.class);
    target.layoutEditMemberSchool = Utils.findRequiredViewAsType(source, R.id.layout_edit_member_school, "field 'layoutEditMemberSchool'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call throws
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnEditMemberBack = null;
    target.layoutEditMemberBack = null;
    target.tvMemberName = null;
    target.layoutEditMemberName = null;
    target.tvMemberAge = null;
    target.layoutEditMemberYear = null;
    target.tvMemberSex = null;
    target.layoutEditMemberSex = null;
    target.tvMemberExp = null;
    target.layoutEditMemberExp = null;
    target.btnEditMemberSave = null;
    target.tvMemberSchool = null;
    target.layoutEditMemberSchool = null;

    // Clearing target last is what lets a repeated unbind be detected by the check above.
    this.target = null;
  }
}
