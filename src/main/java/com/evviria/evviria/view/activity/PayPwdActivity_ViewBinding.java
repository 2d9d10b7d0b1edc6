/*
 * Butter Knife binding for PayPwdActivity. The constructor finds each bound view in the given
 * source view by its id, casts it to the field's type, and stores it in the activity's
 * package-visible field. unbind later clears all of them. The binding holds the activity in target
 * from construction until unbind.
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

public class PayPwdActivity_ViewBinding<T extends PayPwdActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on null here to detect a second call.
   */
  protected T target;

  public PayPwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each of these fifteen lookups is required: if an id is missing from source,
    // findRequiredViewAsType throws, naming the quoted field. A layout missing any of these views
    // therefore fails at binding time instead of later with a null field.
    target.imgbtnPayPwdBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_pay_pwd_back, "field 'imgbtnPayPwdBack'", ImageButton.class);
    target.layoutPayPwdBack = Utils.findRequiredViewAsType(source, R.id.layout_pay_pwd_back, "field 'layoutPayPwdBack'", LinearLayout.class);
    target.tvPayPwdTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_pwd_title, "field 'tvPayPwdTitle'", TextView.class);
    target.etPayUpPwd = Utils.findRequiredViewAsType(source, R.id.et_pay_up_pwd, "field 'etPayUpPwd'", EditText.class);
    target.imgbtnPayUpEye = Utils.findRequiredViewAsType(source, R.id.imgbtn_pay_up_eye, "field 'imgbtnPayUpEye'", ImageButton.class);
    target.imgbtnPayUpX = Utils.findRequiredViewAsType(source, R.id.imgbtn_pay_up_x, "field 'imgbtnPayUpX'", ImageButton.class);
    target.etPayDownPwd = Utils.findRequiredViewAsType(source, R.id.et_pay_down_pwd, "field 'etPayDownPwd'", EditText.class);
    target.imgbtnPayDownEye = Utils.findRequiredViewAsType(source, R.id.imgbtn_pay_down_eye, "field 'imgbtnPayDownEye'", ImageButton.class);
    target.imgbtnPayDownX = Utils.findRequiredViewAsType(source, R.id.imgbtn_pay_down_x, "field 'imgbtnPayDownX'", ImageButton.class);
    target.btnPayPwdConfirm = Utils.findRequiredViewAsType(source, R.id.btn_pay_pwd_confirm, "field 'btnPayPwdConfirm'", Button.class);
    target.etPayOldPwd = Utils.findRequiredViewAsType(source, R.id.et_pay_old_pwd, "field 'etPayOldPwd'", EditText.class);
    target.imgbtnPayOldEye = Utils.findRequiredViewAsType(source, R.id.imgbtn_pay_old_eye, "field 'imgbtnPayOldEye'", ImageButton.class);
    target.imgbtnPayOldX = Utils.findRequiredViewAsType(source, R.id.imgbtn_pay_old_x, "field 'imgbtnPayOldX'", ImageButton.class);
    target.layoutPayOldPwd = Utils.findRequiredViewAsType(source, R.id.layout_pay_old_pwd, "field 'layoutPayOldPwd'", RelativeLayout.class);
    target.tvPayForget = Utils.findRequiredViewAsType(source, R.id.tv_pay_forget, "field 'tvPayForget'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field releases the activity's references to the bound view tree.
    target.imgbtnPayPwdBack = null;
    target.layoutPayPwdBack = null;
    target.tvPayPwdTitle = null;
    target.etPayUpPwd = null;
    target.imgbtnPayUpEye = null;
    target.imgbtnPayUpX = null;
    target.etPayDownPwd = null;
    target.imgbtnPayDownEye = null;
    target.imgbtnPayDownX = null;
    target.btnPayPwdConfirm = null;
    target.etPayOldPwd = null;
    target.imgbtnPayOldEye = null;
    target.imgbtnPayOldX = null;
    target.layoutPayOldPwd = null;
    target.tvPayForget = null;

    // target is cleared last, which releases the activity and makes the check above reject any
    // later call.
    this.target = null;
  }
}
