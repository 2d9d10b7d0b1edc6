/*
 * Binds the twelve view fields of RecoverPswActivity: the constructor looks each one up by id in
 * source and casts it to the field's type, and unbind sets all of them to null and releases the
 * target.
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
 * Holds the bound activity until unbind clears it; the type parameter lets a subclass of the
 * activity use this same binding.
 */
public class RecoverPswActivity_ViewBinding<T extends RecoverPswActivity> implements Unbinder {
  protected T target;

  /**
   * Utils.findRequiredViewAsType fails with an error naming the field, taken from the description
   * string, when the id is absent or the view has another type.
   */
  public RecoverPswActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgbtnRecoverBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_recover_back, "field 'imgbtnRecoverBack'", ImageButton.class);
    target.etRecoverAccount = Utils.findRequiredViewAsType(source, R.id.et_recover_account, "field 'etRecoverAccount'", EditText.class);
    target.imgbtnRecoverUpX = Utils.findRequiredViewAsType(source, R.id.imgbtn_recover_up_x, "field 'imgbtnRecoverUpX'", ImageButton.class);
    target.tvRecoverGetverify = Utils.findRequiredViewAsType(source, R.id.tv_recover_getverify, "field 'tvRecoverGetverify'", TextView.class);
    target.etRecoverVerify = Utils.findRequiredViewAsType(source, R.id.et_recover_verify, "field 'etRecoverVerify'", EditText.class);
    target.imgbtnRecoverMidX = Utils.findRequiredViewAsType(source, R.id.imgbtn_recover_mid_x, "field 'imgbtnRecoverMidX'", ImageButton.class);
    target.etRecoverNewPsw = Utils.findRequiredViewAsType(source, R.id.et_recover_new_psw, "field 'etRecoverNewPsw'", EditText.class);
    target.imgbtnRecoverDownX = Utils.findRequiredViewAsType(source, R.id.imgbtn_recover_down_x, "field 'imgbtnRecoverDownX'", ImageButton.class);
    target.imgbtnRecoverEye = Utils.findRequiredViewAsType(source, R.id.imgbtn_recover_eye, "field 'imgbtnRecoverEye'", ImageButton.class);
    target.btnRecoverDl = Utils.findRequiredViewAsType(source, R.id.btn_recover_dl, "field 'btnRecoverDl'", Button.class);
    target.layoutResetBack = Utils.findRequiredViewAsType(source, R.id.layout_reset_back, "field 'layoutResetBack'", LinearLayout.class);
    target.tvRecoverTitle = Utils.findRequiredViewAsType(source, R.id.tv_recover_title, "field 'tvRecoverTitle'", TextView.class);
  }

  /**
   * Clears every bound field so the activity no longer references its views; a second call finds
   * target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnRecoverBack = null;
    target.etRecoverAccount = null;
    target.imgbtnRecoverUpX = null;
    target.tvRecoverGetverify = null;
    target.etRecoverVerify = null;
    target.imgbtnRecoverMidX = null;
    target.etRecoverNewPsw = null;
    target.imgbtnRecoverDownX = null;
    target.imgbtnRecoverEye = null;
    target.btnRecoverDl = null;
    target.layoutResetBack = null;
    target.tvRecoverTitle = null;

    // Setting target to null is what makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
