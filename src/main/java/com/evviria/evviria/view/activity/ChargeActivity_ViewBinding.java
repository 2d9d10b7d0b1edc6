/*
 * Fills ChargeActivity's eleven @BindView fields with views looked up by id in the given root
 * view, and nulls them again on unbind.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

/**
 * The type parameter lets this binding serve ChargeActivity or any subclass, whose inherited
 * fields it sets directly.
 */
public class ChargeActivity_ViewBinding<T extends ChargeActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup requires the view to exist with the stated class. The quoted field name is passed
   * so that a missing or wrongly typed view can be reported against its field.
   */
  public ChargeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgbtnChargeBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_charge_back, "field 'imgbtnChargeBack'", ImageButton.class);
    target.layoutChargeBack = Utils.findRequiredViewAsType(source, R.id.layout_charge_back, "field 'layoutChargeBack'", LinearLayout.class);
    target.etCharge = Utils.findRequiredViewAsType(source, R.id.et_charge, "field 'etCharge'", EditText.class);
    target.btnChargeQuit = Utils.findRequiredViewAsType(source, R.id.btn_charge_quit, "field 'btnChargeQuit'", ImageButton.class);
    target.btnChargeConfirm = Utils.findRequiredViewAsType(source, R.id.btn_charge_confirm, "field 'btnChargeConfirm'", Button.class);
    target.cbWeiCharge = Utils.findRequiredViewAsType(source, R.id.cb_wei_charge, "field 'cbWeiCharge'", RadioButton.class);
    target.weixinPay = Utils.findRequiredViewAsType(source, R.id.weixin_pay, "field 'weixinPay'", RelativeLayout.class);
    target.cbAliCharge = Utils.findRequiredViewAsType(source, R.id.cb_ali_charge, "field 'cbAliCharge'", RadioButton.class);
    target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", RelativeLayout.class);
    target.cbUmfCharge = Utils.findRequiredViewAsType(source, R.id.cb_umf_charge, "field 'cbUmfCharge'", RadioButton.class);
    target.umfpay = Utils.findRequiredViewAsType(source, R.id.umfpay, "field 'umfpay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field drops the activity's references to its views. After this, any access to
    // them from ChargeActivity sees null.
    target.imgbtnChargeBack = null;
    target.layoutChargeBack = null;
    target.etCharge = null;
    target.btnChargeQuit = null;
    target.btnChargeConfirm = null;
    target.cbWeiCharge = null;
    target.weixinPay = null;
    target.cbAliCharge = null;
    target.alipay = null;
    target.cbUmfCharge = null;
    target.umfpay = null;

    this.target = null;
  }
}
