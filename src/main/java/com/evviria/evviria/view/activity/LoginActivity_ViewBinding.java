/*
 * Implements ButterKnife's Unbinder for LoginActivity: the constructor finds each view by id in
 * the source view and stores it in the matching activity field. unbind sets those fields and the
 * stored target back to null.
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

/**
 * 登录界面绑定
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup requires the view to exist with the given type. The quoted field name identifies
   * which binding failed if it does not.
   */
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgbtnLoginBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_login_back, "field 'imgbtnLoginBack'", ImageButton.class);
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", EditText.class);
    target.imgbtnLoginUpX = Utils.findRequiredViewAsType(source, R.id.imgbtn_login_up_x, "field 'imgbtnLoginUpX'", ImageButton.class);
    target.etLoginPsw = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPsw'", EditText.class);
    target.imgbtnLoginEye = Utils.findRequiredViewAsType(source, R.id.imgbtn_login_eye, "field 'imgbtnLoginEye'", ImageButton.class);
    target.imgbtnLoginDownX = Utils.findRequiredViewAsType(source, R.id.imgbtn_login_down_x, "field 'imgbtnLoginDownX'", ImageButton.class);
    target.btnLoginDl = Utils.findRequiredViewAsType(source, R.id.btn_login_dl, "field 'btnLoginDl'", Button.class);
    target.btnLoginRegister = Utils.findRequiredViewAsType(source, R.id.btn_login_register, "field 'btnLoginRegister'", Button.class);
    target.tvLoginForget = Utils.findRequiredViewAsType(source, R.id.tv_login_forget, "field 'tvLoginForget'", TextView.class);
    target.layoutLoginBack = Utils.findRequiredViewAsType(source, R.id.layout_login_back, "field 'layoutLoginBack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnLoginBack = null;
    target.etLoginAccount = null;
    target.imgbtnLoginUpX = null;
    target.etLoginPsw = null;
    target.imgbtnLoginEye = null;
    target.imgbtnLoginDownX = null;
    target.btnLoginDl = null;
    target.btnLoginRegister = null;
    target.tvLoginForget = null;
    target.layoutLoginBack = null;

    // Dropping the target reference is what makes a repeated unbind fail the check above.
    this.target = null;
  }
}
