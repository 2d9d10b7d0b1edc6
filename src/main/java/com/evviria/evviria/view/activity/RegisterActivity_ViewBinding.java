/*
 * Connects the @BindView fields of RegisterActivity to their views and clears them again. The
 * constructor looks up each view by id under the given root and casts it to the field's type.
 * unbind then sets every field to null and drops the target. The fields are non-null only between
 * construction and unbind, and a second unbind throws.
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

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails when an id is missing from the layout or has another view type,
   * so a layout change that drops one of these ids breaks the screen when it opens.
   */
  public RegisterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgbtnRegisterBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_register_back, "field 'imgbtnRegisterBack'", ImageButton.class);
    target.etRegisterAccount = Utils.findRequiredViewAsType(source, R.id.et_register_account, "field 'etRegisterAccount'", EditText.class);
    target.imgbtnRegisterUpX = Utils.findRequiredViewAsType(source, R.id.imgbtn_register_up_x, "field 'imgbtnRegisterUpX'", ImageButton.class);
    target.tvRegisterVerify = Utils.findRequiredViewAsType(source, R.id.tv_register_verify, "field 'tvRegisterVerify'", TextView.class);
    // The verification code field is looked up under R.id.et_login_pwd, the same id that
    // onFocusChange matches.
    target.etRegisterVerify = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etRegisterVerify'", EditText.class);
    target.imgbtnRegisterMidX = Utils.findRequiredViewAsType(source, R.id.imgbtn_register_mid_x, "field 'imgbtnRegisterMidX'", ImageButton.class);
    target.etRegisterPsw = Utils.findRequiredViewAsType(source, R.id.et_register_psw, "field 'etRegisterPsw'", EditText.class);
    target.imgbtnRegisterDownX = Utils.findRequiredViewAsType(source, R.id.imgbtn_register_down_x, "field 'imgbtnRegisterDownX'", ImageButton.class);
    target.imgbtnRegisterEye = Utils.findRequiredViewAsType(source, R.id.imgbtn_register_eye, "field 'imgbtnRegisterEye'", ImageButton.class);
    target.btnRegisterReg = Utils.findRequiredViewAsType(source, R.id.btn_register_reg, "field 'btnRegisterReg'", Button.class);
    target.imgbtnRegisterAgree = Utils.findRequiredViewAsType(source, R.id.imgbtn_register_agree, "field 'imgbtnRegisterAgree'", ImageButton.class);
    target.tvRegisterProtocol = Utils.findRequiredViewAsType(source, R.id.tv_register_protocol, "field 'tvRegisterProtocol'", TextView.class);
    target.layoutRegisterAgree = Utils.findRequiredViewAsType(source, R.id.layout_register_agree, "field 'layoutRegisterAgree'", RelativeLayout.class);
    target.layoutRegisterProtocol = Utils.findRequiredViewAsType(source, R.id.layout_register_protocol, "field 'layoutRegisterProtocol'", LinearLayout.class);
    target.registerRegisterBack = Utils.findRequiredViewAsType(source, R.id.layout_register_back, "field 'registerRegisterBack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnRegisterBack = null;
    target.etRegisterAccount = null;
    target.imgbtnRegisterUpX = null;
    target.tvRegisterVerify = null;
    target.etRegisterVerify = null;
    target.imgbtnRegisterMidX = null;
    target.etRegisterPsw = null;
    target.imgbtnRegisterDownX = null;
    target.imgbtnRegisterEye = null;
    target.btnRegisterReg = null;
    target.imgbtnRegisterAgree = null;
    target.tvRegisterProtocol = null;
    target.layoutRegisterAgree = null;
    target.layoutRegisterProtocol = null;
    target.registerRegisterBack = null;

    // The target is dropped last, after its fields are cleared, so the check above catches any
    // later call.
    this.target = null;
  }
}
