/*
 * Binds the settings screen's views in the ButterKnife style. The constructor finds each id under
 * source and stores the view in the matching field of target, and unbind clears those fields
 * again. This class sets those fields directly from the same package, so SettingActivity cannot
 * declare them private.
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

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Utils.findRequiredViewAsType throws when an id is absent or its view has another type; the
   * quoted field name goes into that error message.
   */
  public SettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgbtnSetBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_set_back, "field 'imgbtnSetBack'", ImageButton.class);
    target.layoutSetBack = Utils.findRequiredViewAsType(source, R.id.layout_set_back, "field 'layoutSetBack'", LinearLayout.class);
    target.layoutSetCode = Utils.findRequiredViewAsType(source, R.id.layout_set_code, "field 'layoutSetCode'", RelativeLayout.class);
    target.layoutSetHelp = Utils.findRequiredViewAsType(source, R.id.layout_set_help, "field 'layoutSetHelp'", RelativeLayout.class);
    target.layoutSetAbout = Utils.findRequiredViewAsType(source, R.id.layout_set_about, "field 'layoutSetAbout'", RelativeLayout.class);
    // The quit-login button is bound from the id btn_reset_confirm.
    target.btnSetQuitLogin = Utils.findRequiredViewAsType(source, R.id.btn_reset_confirm, "field 'btnSetQuitLogin'", Button.class);
    target.layoutSetPay = Utils.findRequiredViewAsType(source, R.id.layout_set_pay, "field 'layoutSetPay'", RelativeLayout.class);
    target.tvSetPay = Utils.findRequiredViewAsType(source, R.id.tv_set_pay, "field 'tvSetPay'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.layoutSetShare = Utils.findRequiredViewAsType(source, R.id.layout_set_share, "field 'layoutSetShare'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target has been cleared, any further unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnSetBack = null;
    target.layoutSetBack = null;
    target.layoutSetCode = null;
    target.layoutSetHelp = null;
    target.layoutSetAbout = null;
    target.btnSetQuitLogin = null;
    target.layoutSetPay = null;
    target.tvSetPay = null;
    target.tvVersion = null;
    target.layoutSetShare = null;

    this.target = null;
  }
}
