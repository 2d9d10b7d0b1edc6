/*
 * Binds the views of BuildMemberActivity to its fields. The constructor finds each of the thirteen
 * required views in source by id and casts it to the field's type; the quoted field name goes into
 * the error raised when a view is missing. unbind later sets the same fields to null.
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

public class BuildMemberActivity_ViewBinding<T extends BuildMemberActivity> implements Unbinder {
  /**
   * Holds the activity whose fields are filled; null after unbind.
   */
  protected T target;

  /**
   * Runs every lookup at once, so all fields are set by the time the constructor returns.
   */
  public BuildMemberActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgbtnBuildMemberBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_build_member_back, "field 'imgbtnBuildMemberBack'", ImageButton.class);
    target.layoutBuildMemberBack = Utils.findRequiredViewAsType(source, R.id.layout_build_member_back, "field 'layoutBuildMemberBack'", LinearLayout.class);
    target.layoutBuildMemberName = Utils.findRequiredViewAsType(source, R.id.layout_build_member_name, "field 'layoutBuildMemberName'", RelativeLayout.class);
    target.layoutBuildMemberYear = Utils.findRequiredViewAsType(source, R.id.layout_build_member_year, "field 'layoutBuildMemberYear'", RelativeLayout.class);
    target.layoutBuildMemberSex = Utils.findRequiredViewAsType(source, R.id.layout_build_member_sex, "field 'layoutBuildMemberSex'", RelativeLayout.class);
    target.layoutBuildMemberExp = Utils.findRequiredViewAsType(source, R.id.layout_build_member_exp, "field 'layoutBuildMemberExp'", RelativeLayout.class);
    target.btnBuildMemberSave = Utils.findRequiredViewAsType(source, R.id.btn_build_member_save, "field 'btnBuildMemberSave'", Button.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvMemberAge = Utils.findRequiredViewAsType(source, R.id.tv_member_age, "field 'tvMemberAge'", TextView.class);
    target.tvMemberSex = Utils.findRequiredViewAsType(source, R.id.tv_member_sex, "field 'tvMemberSex'", TextView.class);
    target.tvMemberExp = Utils.findRequiredViewAsType(source, R.id.tv_member_exp, "field 'tvMemberExp'", TextView.class);
    target.tvMemberSchool = Utils.findRequiredViewAsType(source, R.id.tv_member_school, "field 'tvMemberSchool'", TextView.class);
    target.layoutBuildMemberSchool = Utils.findRequiredViewAsType(source, R.id.layout_build_member_school, "field 'layoutBuildMemberSchool'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnBuildMemberBack = null;
    target.layoutBuildMemberBack = null;
    target.layoutBuildMemberName = null;
    target.layoutBuildMemberYear = null;
    target.layoutBuildMemberSex = null;
    target.layoutBuildMemberExp = null;
    target.btnBuildMemberSave = null;
    target.tvMemberName = null;
    target.tvMemberAge = null;
    target.tvMemberSex = null;
    target.tvMemberExp = null;
    target.tvMemberSchool = null;
    target.layoutBuildMemberSchool = null;

    // Dropping the reference marks the binding cleared and lets the activity be released.
    this.target = null;
  }
}
