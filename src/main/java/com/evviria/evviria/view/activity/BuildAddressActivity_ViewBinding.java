/*
 * Looks up each of BuildAddressActivity's eleven @BindView views in the given root by id and
 * assigns them to the activity's fields. unbind sets those fields back to null. The target is held
 * until unbind releases it.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class BuildAddressActivity_ViewBinding<T extends BuildAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Each ButterKnife lookup throws if the id is missing or the view has a different type. The
   * quoted field name is used in that error message.
   */
  public BuildAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgbtnBuildAddressBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_build_address_back, "field 'imgbtnBuildAddressBack'", ImageButton.class);
    target.layoutBuildAddressBack = Utils.findRequiredViewAsType(source, R.id.layout_build_address_back, "field 'layoutBuildAddressBack'", LinearLayout.class);
    target.etBuildContact = Utils.findRequiredViewAsType(source, R.id.et_build_contact, "field 'etBuildContact'", EditText.class);
    target.etBuildMobile = Utils.findRequiredViewAsType(source, R.id.et_build_mobile, "field 'etBuildMobile'", EditText.class);
    target.tvBuildArea = Utils.findRequiredViewAsType(source, R.id.tv_build_area, "field 'tvBuildArea'", TextView.class);
    target.layoutBuildAddressArea = Utils.findRequiredViewAsType(source, R.id.layout_build_address_area, "field 'layoutBuildAddressArea'", RelativeLayout.class);
    target.etBuildDetail = Utils.findRequiredViewAsType(source, R.id.et_build_detail, "field 'etBuildDetail'", EditText.class);
    target.btnBuildContactCancel = Utils.findRequiredViewAsType(source, R.id.btn_build_contact_cancel, "field 'btnBuildContactCancel'", ImageButton.class);
    target.btnBuildMobileCancel = Utils.findRequiredViewAsType(source, R.id.btn_build_mobile_cancel, "field 'btnBuildMobileCancel'", ImageButton.class);
    target.btnBuildDetailCancel = Utils.findRequiredViewAsType(source, R.id.btn_build_detail_cancel, "field 'btnBuildDetailCancel'", ImageButton.class);
    target.btnBuildAddressFinish = Utils.findRequiredViewAsType(source, R.id.btn_build_address_finish, "field 'btnBuildAddressFinish'", Button.class);
  }

  /**
   * Only one unbind per binding is allowed: the target is cleared at the end, so a second call
   * throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields means the activity no longer holds references to the layout's views
    // after unbinding.
    target.imgbtnBuildAddressBack = null;
    target.layoutBuildAddressBack = null;
    target.etBuildContact = null;
    target.etBuildMobile = null;
    target.tvBuildArea = null;
    target.layoutBuildAddressArea = null;
    target.etBuildDetail = null;
    target.btnBuildContactCancel = null;
    target.btnBuildMobileCancel = null;
    target.btnBuildDetailCancel = null;
    target.btnBuildAddressFinish = null;

    this.target = null;
  }
}
